/*
 * Carries two one-way callbacks, a disconnect notice and an optional BelvinoError, from one
 * process to another over Binder. A caller turns a received IBinder into this interface with
 * Stub.asInterface. That returns the local Stub when the binder lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy writes the interface token and then any argument into
 * a pooled Parcel, and sends it under a transaction code. Stub.onTransact on the receiving side
 * checks the token, reads the argument back in the same order and calls the matching method that
 * an implementer supplies.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoDisconnectFromCardListener extends IInterface {
    void onDisconnect() throws RemoteException;

    void onError(BelvinoError error) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoDisconnectFromCardListener {
        /**
         * The descriptor ties both ends together. It is registered in the constructor, matched by
         * queryLocalInterface, written as the token by each Proxy call and checked by
         * enforceInterface, so every literal copy below must stay identical to it.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener";
        /**
         * These codes name the transactions, but the switch and the transact calls use the
         * literals 1 and 2, so both sides stay matched only while these values are unchanged.
         */
        static final int TRANSACTION_onDisconnect = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            // Registering this object under the descriptor is what lets asInterface return it
            // directly, with no Proxy, when caller and implementer share a process.
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
        }

        public static IBelvinoDisconnectFromCardListener asInterface(IBinder obj) {
            // A null binder gives a null listener rather than a Proxy around nothing.
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                // A local hit must also be of this interface type; any other binder is wrapped in
                // a Proxy and every call goes through transact.
                return (IBelvinoDisconnectFromCardListener)(iin != null && iin instanceof IBelvinoDisconnectFromCardListener ? (IBelvinoDisconnectFromCardListener)iin : new IBelvinoDisconnectFromCardListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    // enforceInterface throws if the token written by the sender does not match
                    // the descriptor, so onDisconnect never runs for a foreign parcel.
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    this.onDisconnect();
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    BelvinoError _arg0;
                    // The leading int is a presence marker: 0 means the sender passed null, and
                    // anything else means a BelvinoError follows.
                    if (0 != data.readInt()) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onError(_arg0);
                    return true;
                // Writes the descriptor into reply and reports the call as handled; codes not
                // listed fall through to Binder's own handling.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoDisconnectFromCardListener {
            /**
             * The remote binder that every call is sent through; asBinder hands it out so the
             * Proxy can be passed on or compared.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener";
            }

            public void onDisconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    // Flag 1 makes the call one-way: transact returns without waiting for the
                    // receiver's onDisconnect, so no reply parcel is obtained and no remote
                    // exception reaches this caller.
                    this.mRemote.transact(1, _data, (Parcel)null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }

            }

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    // Writes the marker that onTransact reads back: onError(null) sends only a 0
                    // after the token, while a real error sends 1 followed by the error's own
                    // fields.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(2, _data, (Parcel)null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
