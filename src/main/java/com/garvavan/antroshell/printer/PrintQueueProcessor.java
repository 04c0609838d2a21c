/*
 * Runs a background loop that takes print tasks from a static queue shared by all code, blocking
 * while the queue is empty. The loop ends when the waiting thread is interrupted, or when
 * cancellation is seen after a task was taken.
 */
package com.garvavan.antroshell.printer;

import android.os.AsyncTask;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.pos.ShellActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PrintQueueProcessor extends AsyncTask<Void, Void, Void> {

    public static BlockingQueue<PrintTaskDescriptor> printJobQueue = new LinkedBlockingQueue<>();
    private ShellActivity shellActivity;

    public PrintQueueProcessor(ShellActivity shellActivity) {
        this.shellActivity = shellActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (true) {
            PrintTaskDescriptor ptd = null;
            try {
                ptd = printJobQueue.take();
            } catch (InterruptedException e) {
                break;
            }

            if (ptd != null) {
                ptd.getPrinterDescriptor();
            }

            // Cancellation is checked only after a task arrives, so a loop blocked in take stops
            // only when interrupted.
            if (isCancelled()) {
                break;
            }
        }
        return null;
    }
}
