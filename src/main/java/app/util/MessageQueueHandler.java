/*
 * While paused, copies each arriving message onto a stack instead of handling it; otherwise defers
 * to Handler's default handling.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.util.Stack;

public class MessageQueueHandler extends Handler {
    public Stack<Message> pendingMessages = new Stack<>();
    public boolean paused = false;

    public void handleMessage(Message message) {
        if ( this.paused == true ) {
            this.pendingMessages.push( Message.obtain( message ) );
            return;
        }

        super.handleMessage(message);


        return;
    }
}
