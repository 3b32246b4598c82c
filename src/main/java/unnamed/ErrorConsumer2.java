package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

 public final class ErrorConsumer2 implements dgq {

     private static final ErrorConsumer2 instance = new ErrorConsumer2() ;

    private  ErrorConsumer2(){} ;

    public static dgq getInstance() {
            return instance;
       }

     /**
      * The cast throws ClassCastException for anything but a Throwable; a null value passes the
      * cast.
      */
     @Override public void call(Object o) {
           LiveChatActivity.logThrowable((Throwable) o);
       }
}
