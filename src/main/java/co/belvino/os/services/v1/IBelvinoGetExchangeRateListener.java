/*
 * Passes an optional ExchangeRate and an optional BelvinoError to a listener in another process,
 * and waits for the receiver to finish. Proxy.onResponse sends the token and both values with
 * flags 0 and a reply parcel. The calling thread therefore blocks until the implementer's
 * onResponse has run and Stub.onTransact has written the reply header. Stub.asInterface chooses
 * the local Stub or a Proxy for a given IBinder.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.ExchangeRate;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoGetExchangeRateListener extends IInterface {
    void onResponse(ExchangeRate exchangeRate, BelvinoError error) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoGetExchangeRateListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoGetExchangeRateListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoGetExchangeRateListener");
        }

        public static IBelvinoGetExchangeRateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoGetExchangeRateListener");
                // A null binder gives null; otherwise the local object is used when it implements
                // this interface, else a Proxy.
                return (IBelvinoGetExchangeRateListener)(iin != null && iin instanceof IBelvinoGetExchangeRateListener ? (IBelvinoGetExchangeRateListener)iin : new IBelvinoGetExchangeRateListener.Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoGetExchangeRateListener");
                    ExchangeRate _arg0;
                    // Each of the two Parcelables has its own marker, and they are read rate first
                    // and error second, mirroring the Proxy. For example, onResponse(rate, null)
                    // is sent as 1, the rate's fields, then 0.
                    if (0 != data.readInt()) {
                        _arg0 = ExchangeRate.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    BelvinoError _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.onResponse(_arg0, _arg1);
                    // The reply must begin with this no-exception header, since Proxy.onResponse
                    // calls readException on it before returning. It is written only after
                    // onResponse returns normally.
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoGetExchangeRateListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoGetExchangeRateListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoGetExchangeRateListener";
            }

            public void onResponse(ExchangeRate exchangeRate, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // A reply parcel is needed here because the call is two-way, unlike a one-way
                // transact that passes null.
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoGetExchangeRateListener");
                    // A null rate is sent as a lone 0, so the receiver's onResponse gets null for
                    // it.
                    if (exchangeRate != null) {
                        _data.writeInt(1);
                        exchangeRate.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make transact block until the receiver has finished onResponse and
                    // filled the reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // readException checks the header written by the receiver and rethrows an
                    // exception it reports; with a clean header it returns and the call completes.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
