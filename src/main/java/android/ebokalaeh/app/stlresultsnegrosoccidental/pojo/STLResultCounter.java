package android.ebokalaeh.app.stlresultsnegrosoccidental.pojo;

import java.io.Serializable;

/**
 * One row of the counter table: a number and how often it was drawn, both as text.
 */
public class STLResultCounter implements Serializable {

   String number;
   String count;

   public String getNumber() {
      return number;
   }

   public void setNumber(String number) {
      this.number = number;
   }

   public String getCount() {
      return count;
   }

   public void setCount(String count) {
      this.count = count;
   }
}
