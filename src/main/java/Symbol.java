// A Logo word. Its name keeps the " or : it was read with, so a list prints back as it was typed.
class Symbol {
 /**
  * There is no equals, so two Symbols with the same name are unequal.
  */
 String pname;

 Symbol(String pname)
 {
  this.pname = pname;
 }

 public String toString()
 {
  return pname;
 }
}
