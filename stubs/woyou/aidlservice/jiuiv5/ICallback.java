/*
 * Stand-in for the callback interface of the Sunmi terminal's print service (woyou.aidlservice),
 * which no registry serves: only the member the shell implements.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {

    void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException;
}
