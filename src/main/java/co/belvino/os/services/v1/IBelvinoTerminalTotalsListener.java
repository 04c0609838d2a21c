/*
 * Binder wrapper for this listener type. Stub registers under DESCRIPTOR, so asInterface can
 * return it unchanged within one process. Across processes, asInterface wraps the binder in a
 * Proxy instead. With no callback methods in the interface, onTransact answers only the describe
 * code and hands all others to Binder.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for getTotals.
 */
public interface IBelvinoTerminalTotalsListener extends IInterface {
    public abstract class Stub extends Binder implements IBelvinoTerminalTotalsListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoTerminalTotalsListener";

        /**
         * Each new Stub attaches itself as the local interface for DESCRIPTOR, which asInterface's
         * same-process path depends on.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoTerminalTotalsListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoTerminalTotalsListener) {
                return (IBelvinoTerminalTotalsListener) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read the arguments in the order its Proxy method wrote them.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Any code other than the describe request is passed to Binder's own onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoTerminalTotalsListener {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
