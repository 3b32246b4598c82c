/*
 * Stand-in for Xiaomi push's MessageHandleService, for running here: the Xiaomi push SDK is not served. As in the SDK,
 * PushMessageReceiver.onReceive queues each broadcast it gets as a job and starts this IntentService, which runs the
 * receiver's callbacks for it off the main thread, with the service as their context.
 */
package com.xiaomi.mipush.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageHandleService extends IntentService {
    private static final Queue<Object[]> jobs = new ConcurrentLinkedQueue<>();

    public MessageHandleService() {
        super("MessageHandleThread");
    }

    static void addJob(Context context, PushMessageReceiver receiver, Intent intent) {
        jobs.add(new Object[]{receiver, intent});
        context.startService(new Intent(context, MessageHandleService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        for (Object[] job; (job = jobs.poll()) != null; ) {
            ((PushMessageReceiver) job[0]).handle(this, (Intent) job[1]);
        }
    }
}
