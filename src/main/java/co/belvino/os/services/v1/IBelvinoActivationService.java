/*
 * Starts a one-way activation request across a Binder. The Proxy writes the token, the activation
 * code string and the listener's binder. The Stub reads them in that order and calls activate on
 * the implementation. Since the call returns nothing, any outcome can only come back through the
 * listener, which the Stub rewraps with its own asInterface.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBelvinoActivationService extends IInterface {
    /**
     * Services extend this and implement activate; the constructor attaches the descriptor so
     * in-process callers use the object directly.
     */
    public abstract class Stub extends Binder implements IBelvinoActivationService {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoActivationService";
        static final int TRANSACTION_activate = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoActivationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The local case returns the implementation without any marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBelvinoActivationService) {
                return (IBelvinoActivationService) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_activate: {
                    // A mismatched interface token fails here, before the activation code is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // readString returns null when the sender wrote a null string, so activate may
                    // receive a null code.
                    _arg0 = data.readString();
                    IBelvinoActivationServiceListener _arg1;
                    // A null binder becomes a null listener; otherwise the listener is either
                    // local or a Proxy.
                    _arg1 = IBelvinoActivationServiceListener.Stub.asInterface(data.readStrongBinder());
                    activate(_arg0, _arg1);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoActivationService {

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

            public void activate(String activationCode, IBelvinoActivationServiceListener listener)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written before the listener binder, matching the order in which the Stub
                    // reads.
                    _data.writeString(activationCode);
                    // A null listener travels as a null binder.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // One-way, so this returns before activation runs, and results arrive only
                    // through the listener.
                    mRemote.transact(Stub.TRANSACTION_activate, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void activate(String activationCode, IBelvinoActivationServiceListener listener)
        throws RemoteException;
}
