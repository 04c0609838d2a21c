/*
 * Exposes a Binder service with two one-way calls. collect sends a Payment, a business id and a
 * listener; cancel sends a single service id string. The Proxy writes each call's arguments into a
 * Parcel under a fixed transaction code, and the Stub reads them back in the same order and
 * dispatches to the implementing subclass. Neither call waits for or returns a result.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.Payment;

public interface IBelvinoRatingAndReviewService extends IInterface {
    void collect(Payment payment, String businessId, IBelvinoRatingAndReviewServiceListener listener) throws RemoteException;

    void cancel(String serviceId) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoRatingAndReviewService {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoRatingAndReviewService";
        /**
         * Codes shared by the Proxy and onTransact; each side must map them to the same call.
         */
        static final int TRANSACTION_collect = 1;
        static final int TRANSACTION_cancel = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoRatingAndReviewService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A same-process binder returns the registered Stub; any other binder is wrapped
                // in a Proxy. Null gives null.
                return (IBelvinoRatingAndReviewService) (iin != null && iin instanceof IBelvinoRatingAndReviewService ? (IBelvinoRatingAndReviewService) iin : new Proxy(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_collect: {
                    // Rejects the parcel unless it begins with this interface's token.
                    data.enforceInterface(DESCRIPTOR);

                    Payment payment;
                    // Presence flag: 0 means the sender passed null, and no Payment fields follow.
                    if (0 != data.readInt()) {
                        payment = Payment.CREATOR.createFromParcel(data);
                    } else {
                        payment = null;
                    }

                    // This read must follow the payment block, because how much that block
                    // consumed depends on the flag just read.
                    String businessId = data.readString();

                    // A null binder from the proxy turns into a null listener here.
                    this.collect(payment, businessId, IBelvinoRatingAndReviewServiceListener.Stub.asInterface(data.readStrongBinder()));

                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only the id string is read; cancel carries no listener.
                    this.cancel(data.readString());
                    return true;
                }
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoRatingAndReviewService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void collect(Payment payment, String businessId, IBelvinoRatingAndReviewServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the payment's fields, or 0 alone for null, which is the
                    // layout onTransact expects.
                    if (payment != null) {
                        _data.writeInt(1);
                        payment.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(businessId);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flag 1 sends the call one-way; no reply parcel exists, so collect's result
                    // can come back only through the listener.
                    this.mRemote.transact(TRANSACTION_collect, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void cancel(String serviceId) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serviceId);
                    // One-way as well, and no listener is sent, so this caller gets no reply to
                    // cancel at all.
                    this.mRemote.transact(TRANSACTION_cancel, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
