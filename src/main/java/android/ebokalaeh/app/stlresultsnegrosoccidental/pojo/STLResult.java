/*
 * Holds one draw's date and its three ball values, and renders them as HTML in two forms. One is a
 * compact paragraph that skips any blank part. The other is a headline form with the full date
 * over the three balls. Being Serializable, it can be written with Java object streams.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental.pojo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class STLResult implements Serializable {

   Date drawDate;
   String firstBall;
   String secondBall;
   String thirdBall;

   public Date getDrawDate() {
      return drawDate;
   }

   public void setDrawDate(Date drawDate) {
      this.drawDate = drawDate;
   }

   public String getFirstBall() {
      return firstBall;
   }

   public void setFirstBall(String firstBall) {
      this.firstBall = firstBall;
   }

   public String getSecondBall() {
      return secondBall;
   }

   public void setSecondBall(String secondBall) {
      this.secondBall = secondBall;
   }

   public String getThirdBall() {
      return thirdBall;
   }

   public void setThirdBall(String thirdBall) {
      this.thirdBall = thirdBall;
   }

   /**
    * A null date drops the heading, and a null or whitespace-only ball drops its line, so a fully
    * empty result yields just "<p></p>".
    */
   public String getResultDisplayAll() {
      StringBuilder html = new StringBuilder();
      html.append("<p>");
      if(this.drawDate != null) {
         // A new formatter is made on each call rather than shared, since SimpleDateFormat is not
         // thread-safe. It uses the default locale and time zone, with abbreviated day and month
         // names.
         SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
         html.append("<h2>")
            .append(sdf.format(this.drawDate))
            .append("</h2>");
      }
      if (this.firstBall != null && this.firstBall.trim().length() > 0){
         html.append("1st ball: ").append(this.firstBall).append("<br />");
      }
      if (this.secondBall != null && this.secondBall.trim().length() > 0){
         html.append("2nd ball: ").append(this.secondBall).append("<br />");
      }
      if (this.thirdBall != null && this.thirdBall.trim().length() > 0){
         html.append("3rd ball: ").append(this.thirdBall).append("<br />");
      }
      html.append("</p>");
      return html.toString();
   }

   /**
    * Returns an empty string whenever drawDate is null, even if balls are set. Otherwise the balls
    * are not checked, and StringBuilder appends a null ball as the text "null".
    */
   public String getResultDisplay() {
      StringBuilder html = new StringBuilder();
      if(this.drawDate != null) {
         SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy");
         html.append("<h2>")
            .append(sdf.format(this.drawDate))
            .append("</h2>");
         html.append("<h1>")
            .append(this.firstBall).append(" ")
            .append(this.secondBall).append(" ")
            .append(this.thirdBall)
            .append("</h1>");
      }
      return html.toString();
   }
}
