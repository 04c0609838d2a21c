/*
 * Receives a broadcast carrying a print task and counts the attempt on the task. While the count
 * stays below 3 it restarts PrintService with the task; otherwise it logs the failure.
 */
package com.garvavan.antroshell.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.PrinterDescriptor;
import com.garvavan.pos.Logger;

public class PrinterTaskReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        PrintTaskDescriptor task = (PrintTaskDescriptor) intent.getExtras().getSerializable(PrintService.PRINT_TASK_DESCRIPTOR_EXTRA_NAME);

        // Counted before the check: a task arriving with 1 becomes 2 and is resent, while one
        // arriving with 2 becomes 3 and is logged instead.
        task.setTriesCount(task.getTriesCount() + 1);
        PrinterDescriptor pd = task.getPrinterDescriptor();

        final Intent srv = new Intent(context.getApplicationContext(), PrintService.class);

        if (task.getTriesCount() < 3) {

            srv.putExtra(PrintService.PRINT_TASK_DESCRIPTOR_EXTRA_NAME, task);
            srv.setAction(PrintService.PRINT_ACTION_NAME);
            context.getApplicationContext().startService(srv);

        } else {

            Logger.error("Error printing receipt: " + task.getBitmapName() + ", printer: " + pd.getFullAddress());

        }
    }
}
