/*
 * Carries transaction and card operations between processes over Android Binder. A caller gets an
 * implementation through Stub.asInterface. In the same process this is the local Stub object
 * itself; otherwise it is a Proxy that writes each call's arguments into a Parcel and sends them
 * under a fixed transaction code. On the service side, Stub.onTransact matches the code, checks
 * the interface token, reads the arguments back in exactly the order the Proxy wrote them, and
 * calls the abstract method that a subclass implements. Every remote call is one-way, so results
 * travel back only through the listener binders passed as arguments.
 */
package co.belvino.os.services.v1;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.AdjustTransactionRequest;
import co.belvino.api.model.BalanceInquiry;
import co.belvino.api.model.CaptureAllRequest;
import co.belvino.api.model.EMVData;
import co.belvino.api.model.Transaction;
import co.belvino.os.model.Payment;

/**
 * Every method returns void. Sixteen of the twenty methods take a listener through which the
 * implementation can answer. captureAllTransactions, reverseTransaction, saveTransaction and
 * captureEmvData take none, so a remote caller gets nothing back from them through this contract.
 */
public interface IBelvinoTransactionService extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IBelvinoTransactionService {
        /**
         * The interface token. Proxy writes it at the front of every request, enforceInterface
         * checks it on arrival, and queryLocalInterface uses it as the lookup key. Client and
         * service must share the identical string, or every call is rejected.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoTransactionService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this same Binder
            // returns it. That is what lets asInterface skip the Proxy when caller and service
            // share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoTransactionService interface,
         * generating a proxy if needed.
         */
        public static IBelvinoTransactionService asInterface(android.os.IBinder obj) {
            // A null binder, such as a listener sent as null, maps to a null interface rather than
            // a Proxy around nothing. onTransact relies on this when it rebuilds listener
            // arguments from readStrongBinder.
            if ((obj == null)) {
                return null;
            }
            // Returns the object attached under DESCRIPTOR only when the binder lives in this
            // process. For a binder from another process it returns null, and a Proxy is built
            // instead.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but not implementing this interface
            // also falls through to the Proxy path.
            if (((iin != null) && (iin instanceof IBelvinoTransactionService))) {
                // In-process calls go straight to the implementation on the caller's thread and
                // block until it returns. There is no parceling and no one-way behaviour, so the
                // implementation receives the caller's own argument objects.
                return ((IBelvinoTransactionService) iin);
            }
            // A new Proxy is built on each call for a remote binder. It holds nothing but that
            // binder, so creating several for the same service is harmless.
            return new IBelvinoTransactionService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, so asBinder returns this object. Proxy.asBinder instead
            // returns the remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case must read fields in exactly the order and types the matching Proxy method
            // wrote them. One missing, extra or wrongly typed read shifts every later field. No
            // case writes to reply, because the Proxy sends FLAG_ONEWAY with a null reply parcel.
            // Returning true tells Binder the code was handled.
            switch (code) {
                // INTERFACE_TRANSACTION is the Binder framework's request for an object's
                // interface name. It is answered with DESCRIPTOR and, unlike the other cases,
                // carries no interface token to check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createTransaction: {
                    // Reads the token the Proxy put first and throws if it is not DESCRIPTOR. A
                    // parcel meant for another interface is therefore never parsed as these
                    // arguments. Every case below begins the same way.
                    data.enforceInterface(DESCRIPTOR);
                    Transaction _arg0;
                    // Presence flag. The Proxy writes 1 followed by the object's fields, or just 0
                    // when the argument was null. The same pattern recurs for every Parcelable and
                    // Bundle below. Example: createTransaction(null, "R1", l) arrives as token, 0,
                    // "R1", binder.
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionServiceListener _arg2;
                    // The listener arrives as a raw binder. asInterface turns it into a Proxy back
                    // into the caller's process, or into null if none was sent, so the listener an
                    // implementation receives may be null.
                    _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    // For a remote caller this runs on one of this process's Binder threads. The
                    // call is one-way, so the caller has already continued and does not wait for
                    // this method to finish.
                    this.createTransaction(_arg0, _arg1, _arg2);
                    return true;
                }
                // Same parcel layout as createTransaction. Only the transaction code tells the two
                // apart, so the two codes must stay distinct.
                case TRANSACTION_processTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    Transaction _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionServiceListener _arg2;
                    _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.processTransaction(_arg0, _arg1, _arg2);
                    return true;
                }
                // Layout: transactionId, flagged EMVData, requestId, listener. Example:
                // voidTransaction("T1", null, "R1", l) arrives as token, "T1", 0, "R1", binder.
                case TRANSACTION_voidTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    EMVData _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3;
                    _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.voidTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Layout: transactionId, flagged AdjustTransactionRequest, requestId, listener.
                // updateTransaction below uses the same layout under its own code.
                case TRANSACTION_captureTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    AdjustTransactionRequest _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = AdjustTransactionRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3;
                    _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.captureTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Only a requestId follows the token. No listener is read, so no result from this
                // call reaches the caller through this interface.
                case TRANSACTION_captureAllTransactions: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.captureAllTransactions(_arg0);
                    return true;
                }
                // Same layout as captureTransaction, dispatched to updateTransaction by its own
                // code.
                case TRANSACTION_updateTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    AdjustTransactionRequest _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = AdjustTransactionRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3;
                    _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.updateTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Two plain strings precede the flagged EMVData, and the parcel ends with
                // requestId. No listener is read.
                case TRANSACTION_reverseTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    EMVData _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    this.reverseTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Two plain strings then the listener. The transaction id comes before requestId,
                // the reverse of getChildTransactions.
                case TRANSACTION_getTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionServiceListener _arg2;
                    _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.getTransaction(_arg0, _arg1, _arg2);
                    return true;
                }
                // No listener follows, so the parcel ends after the string that comes after the
                // flagged Transaction.
                case TRANSACTION_saveTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    Transaction _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.saveTransaction(_arg0, _arg1);
                    return true;
                }
                // The longest layout: a flagged Payment, eleven strings, one int, three more
                // strings, then the listener binder. That is seventeen values after the token. Any
                // change to a type or position here must be made in step with Proxy.checkCard, or
                // every later field is misread.
                case TRANSACTION_checkCard: {
                    data.enforceInterface(DESCRIPTOR);
                    Payment _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Payment.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    java.lang.String _arg6;
                    _arg6 = data.readString();
                    java.lang.String _arg7;
                    _arg7 = data.readString();
                    java.lang.String _arg8;
                    _arg8 = data.readString();
                    java.lang.String _arg9;
                    _arg9 = data.readString();
                    java.lang.String _arg10;
                    _arg10 = data.readString();
                    java.lang.String _arg11;
                    _arg11 = data.readString();
                    int _arg12;
                    // The only int sits between the eleventh and twelfth strings. It is passed
                    // through as read, with no range check.
                    _arg12 = data.readInt();
                    java.lang.String _arg13;
                    _arg13 = data.readString();
                    java.lang.String _arg14;
                    _arg14 = data.readString();
                    java.lang.String _arg15;
                    _arg15 = data.readString();
                    IBelvinoCheckCardListener _arg16;
                    _arg16 = IBelvinoCheckCardListener.Stub.asInterface(data.readStrongBinder());
                    // Arguments are matched by position alone. The Proxy's second parameter
                    // arrives as _arg1, and its thirteenth, the int, as _arg12.
                    this.checkCard(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11, _arg12, _arg13, _arg14, _arg15, _arg16);
                    return true;
                }
                // Same layout as captureEmvDataV3 without the trailing listener, so nothing is
                // reported back for this call.
                case TRANSACTION_captureEmvData: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    EMVData _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.captureEmvData(_arg0, _arg1, _arg2);
                    return true;
                }
                // A flagged BalanceInquiry, requestId, then a listener of the balance-inquiry
                // listener type rather than the general transaction listener.
                case TRANSACTION_getBalanceInquiry: {
                    data.enforceInterface(DESCRIPTOR);
                    BalanceInquiry _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BalanceInquiry.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionBalanceInquiryListener _arg2;
                    _arg2 = IBelvinoTransactionBalanceInquiryListener.Stub.asInterface(data.readStrongBinder());
                    this.getBalanceInquiry(_arg0, _arg1, _arg2);
                    return true;
                }
                // Two separately flagged objects follow requestId, each of which may be null on
                // its own. Example: options null and a request present arrive as token, requestId,
                // 0, 1, request fields, binder.
                case TRANSACTION_captureAllTransactionsWithOptions: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    CaptureAllRequest _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = CaptureAllRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    IBelvinoTransactionCaptureAllListener _arg3;
                    _arg3 = IBelvinoTransactionCaptureAllListener.Stub.asInterface(data.readStrongBinder());
                    this.captureAllTransactionsWithOptions(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // requestId comes first and the parent id second. Keeping this order in both Proxy
                // and Stub is what keeps the two strings from swapping.
                case TRANSACTION_getChildTransactions: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoGetTransactionsListener _arg2;
                    _arg2 = IBelvinoGetTransactionsListener.Stub.asInterface(data.readStrongBinder());
                    this.getChildTransactions(_arg0, _arg1, _arg2);
                    return true;
                }
                // A flagged Bundle, a string, then a listener of the check-payment type.
                case TRANSACTION_checkPayment: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    IBelvinoCheckPaymentListener _arg2;
                    _arg2 = IBelvinoCheckPaymentListener.Stub.asInterface(data.readStrongBinder());
                    this.checkPayment(_arg0, _arg1, _arg2);
                    return true;
                }
                // Booleans travel as ints. The Proxy writes 1 or 0, and any nonzero value reads as
                // true.
                case TRANSACTION_getTotals: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    IBelvinoTerminalTotalsListener _arg2;
                    _arg2 = IBelvinoTerminalTotalsListener.Stub.asInterface(data.readStrongBinder());
                    this.getTotals(_arg0, _arg1, _arg2);
                    return true;
                }
                // The smallest request: nothing after the token except the listener binder.
                case TRANSACTION_getTerminalStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    IBelvinoTerminalStatusListener _arg0;
                    _arg0 = IBelvinoTerminalStatusListener.Stub.asInterface(data.readStrongBinder());
                    this.getTerminalStatus(_arg0);
                    return true;
                }
                // Carries the Payment plus an options Bundle, each flagged separately, in place of
                // checkCard's sixteen positional values. It reports to the same listener type.
                case TRANSACTION_checkCardV2: {
                    data.enforceInterface(DESCRIPTOR);
                    Payment _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Payment.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    IBelvinoCheckCardListener _arg2;
                    _arg2 = IBelvinoCheckCardListener.Stub.asInterface(data.readStrongBinder());
                    this.checkCardV2(_arg0, _arg1, _arg2);
                    return true;
                }
                // captureEmvData's layout with a listener appended. Because the listener exists,
                // this variant can report a result while the shorter one cannot.
                case TRANSACTION_captureEmvDataV3: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    EMVData _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3;
                    _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.captureEmvDataV3(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // An optional options Bundle and a listener of the V4 totals type. Unlike
                // getTotals, no booleans are sent.
                case TRANSACTION_getTotalsV4: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    IBelvinoTerminalTotalsV4Listener _arg1;
                    _arg1 = IBelvinoTerminalTotalsV4Listener.Stub.asInterface(data.readStrongBinder());
                    this.getTotalsV4(_arg0, _arg1);
                    return true;
                }
            }
            // Codes not listed above go to Binder's default handling. It deals with
            // framework-reserved codes and returns false for any it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the contract. Each method obtains a Parcel, writes the token and then its
         * arguments in the order the matching onTransact case reads them, sends one-way, and
         * recycles the Parcel.
         */
        private static class Proxy implements IBelvinoTransactionService {
            /**
             * The service's binder. It is the Proxy's only state and is set once in the
             * constructor.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the wrapped remote binder lets this Proxy be passed on as an argument
                // in another Binder call.
                return mRemote;
            }

            /**
             * Reports the same token this Proxy writes at the front of each request.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void createTransaction(co.belvino.api.model.Transaction transaction, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                // Parcels come from a pool. The finally block returns this one even if
                // writeToParcel or transact throws, and the Parcel must not be used after recycle.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token must go first because enforceInterface reads it before any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // A null listener is sent as a null binder, which the Stub turns back into a
                    // null listener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // service to run. A RemoteException can still be thrown, for example when the
                    // remote process has died.
                    mRemote.transact(Stub.TRANSACTION_createTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void processTransaction(co.belvino.api.model.Transaction transaction, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                // Same encoding as createTransaction. Only the transaction code differs.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_processTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void voidTransaction(java.lang.String transactionId, EMVData emvData, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Here the id string precedes the flagged object, the opposite of
                    // createTransaction's order. The voidTransaction case reads it in this order.
                    _data.writeString(transactionId);
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_voidTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureTransaction(java.lang.String transactionId, AdjustTransactionRequest adjustRequest, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    // A null adjustRequest is sent as a lone 0, which the Stub turns back into
                    // null.
                    if ((adjustRequest != null)) {
                        _data.writeInt(1);
                        adjustRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_captureTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureAllTransactions(java.lang.String requestId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The only argument. The matching case reads one string and nothing more.
                    _data.writeString(requestId);
                    mRemote.transact(Stub.TRANSACTION_captureAllTransactions, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateTransaction(java.lang.String transactionId, AdjustTransactionRequest adjustRequest, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    // Same encoding as captureTransaction, sent under the updateTransaction code.
                    if ((adjustRequest != null)) {
                        _data.writeInt(1);
                        adjustRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_updateTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void reverseTransaction(java.lang.String transactionId, java.lang.String action, co.belvino.api.model.EMVData emvData, java.lang.String requestId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transactionId and action are written before the EMVData flag. No listener is
                    // written, matching the four reads in the Stub.
                    _data.writeString(transactionId);
                    _data.writeString(action);
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    mRemote.transact(Stub.TRANSACTION_reverseTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getTransaction(java.lang.String transactionId, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // FLAG_ONEWAY here is the IBinder constant that the interface inherits through
                    // IInterface. It is the same value the earlier methods spell out in full.
                    mRemote.transact(Stub.TRANSACTION_getTransaction, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void saveTransaction(Transaction transaction, String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The parcel ends with this string because saveTransaction sends no listener.
                    _data.writeString(token);
                    mRemote.transact(Stub.TRANSACTION_saveTransaction, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void checkCard(Payment payment, String token, String type, String number, String month, String year, String ServiceCode, String CVN,
                    final String trackData, final String nameOnCard, final String fullResponse, final String emv, final int source,
                    final String guid, final String tag, final String scope, IBelvinoCheckCardListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the seventeen values in the same positions the checkCard case reads
                    // them. The parameter names here play no part on the wire.
                    if (payment != null) {
                        _data.writeInt(1);
                        payment.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(token);
                    _data.writeString(type);
                    _data.writeString(number);
                    _data.writeString(month);
                    _data.writeString(year);
                    _data.writeString(ServiceCode);
                    _data.writeString(CVN);
                    _data.writeString(trackData);
                    _data.writeString(nameOnCard);
                    _data.writeString(fullResponse);
                    _data.writeString(emv);
                    // source is the twelfth value after the Payment flag, following the eleven
                    // strings token through emv, and is the only one written with writeInt.
                    _data.writeInt(source);
                    _data.writeString(guid);
                    _data.writeString(tag);
                    _data.writeString(scope);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_checkCard, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void captureEmvData(String transactionId, EMVData emvData, String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    // Same as captureEmvDataV3 minus the listener, so the last thing written is
                    // requestId.
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    mRemote.transact(Stub.TRANSACTION_captureEmvData, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getBalanceInquiry(BalanceInquiry inquiryRequest, String requestId, IBelvinoTransactionBalanceInquiryListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null inquiryRequest is sent as 0. The Stub then passes null to
                    // getBalanceInquiry.
                    if ((inquiryRequest != null)) {
                        _data.writeInt(1);
                        inquiryRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBalanceInquiry, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureAllTransactionsWithOptions(String requestId, Bundle options, CaptureAllRequest captureAllRequest, IBelvinoTransactionCaptureAllListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(requestId);
                    // Each optional object gets its own flag. With both null, the body after
                    // requestId is 0, 0, binder.
                    if ((options != null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((captureAllRequest != null)) {
                        _data.writeInt(1);
                        captureAllRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_captureAllTransactionsWithOptions, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getChildTransactions(String requestId, String parentTransactionId, IBelvinoGetTransactionsListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // requestId is written before parentTransactionId, matching the read order in
                    // the getChildTransactions case.
                    _data.writeString(requestId);
                    _data.writeString(parentTransactionId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getChildTransactions, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void checkPayment(Bundle paymentBundle, String token, IBelvinoCheckPaymentListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The Bundle goes through its own writeToParcel, and the Stub rebuilds it with
                    // Bundle.CREATOR.
                    if ((paymentBundle != null)) {
                        _data.writeInt(1);
                        paymentBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(token);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_checkPayment, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getTotals(boolean isCallForAllBatches, boolean isCallForAllSources, IBelvinoTerminalTotalsListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans are sent as 1 or 0, since the Stub decodes them with readInt.
                    _data.writeInt(isCallForAllBatches ? 1 : 0);
                    _data.writeInt(isCallForAllSources ? 1 : 0);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getTotals, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getTerminalStatus(IBelvinoTerminalStatusListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener follows the token. A null listener still produces a valid
                    // request.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getTerminalStatus, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void checkCardV2(Payment payment, Bundle options, IBelvinoCheckCardListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Payment and options each get their own presence flag, in that order, before
                    // the listener.
                    if ((payment != null)) {
                        _data.writeInt(1);
                        payment.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((options != null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_checkCardV2, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureEmvDataV3(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    // The EMVData flag sits between the two strings, and the listener comes last.
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_captureEmvDataV3, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getTotalsV4(Bundle options, IBelvinoTerminalTotalsV4Listener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // options may be null and is then sent as a lone 0 before the listener binder.
                    if ((options != null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getTotalsV4, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so these run from 1 for createTransaction to 20 for
         * getTotalsV4. Proxy and Stub must agree on the numbering. A client and a service built
         * with different numbers would run the wrong method on misread arguments, so existing
         * codes must not be renumbered.
         */
        static final int TRANSACTION_createTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_processTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_voidTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_captureTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_captureAllTransactions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_updateTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_reverseTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_saveTransaction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        /**
         * checkCard is code 10. Its V2 form is a separate code, 18, so both layouts can be served
         * side by side.
         */
        static final int TRANSACTION_checkCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_captureEmvData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getBalanceInquiry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_captureAllTransactionsWithOptions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getChildTransactions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_checkPayment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getTotals = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getTerminalStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_checkCardV2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_captureEmvDataV3 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getTotalsV4 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    }

    /**
     * The listener may be null, and for remote callers the transaction arrives as a freshly
     * unparcelled object.
     */
    public void createTransaction(co.belvino.api.model.Transaction transaction, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    public void processTransaction(co.belvino.api.model.Transaction transaction, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    public void voidTransaction(java.lang.String transactionId, co.belvino.api.model.EMVData emvData, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    public void captureTransaction(java.lang.String transactionId, co.belvino.api.model.AdjustTransactionRequest adjustRequest, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    /**
     * No listener parameter, so an implementation has no channel through this interface to report
     * the outcome.
     */
    public void captureAllTransactions(java.lang.String requestId) throws android.os.RemoteException;

    void captureAllTransactionsWithOptions(String requestId,
            Bundle options,
            CaptureAllRequest captureAllRequest, IBelvinoTransactionCaptureAllListener listener) throws RemoteException;

    public void updateTransaction(java.lang.String transactionId, co.belvino.api.model.AdjustTransactionRequest adjustRequest, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    /**
     * The only listener-less method besides saveTransaction and captureEmvData that carries a
     * Parcelable. That Parcelable, emvData, may arrive as null.
     */
    public void reverseTransaction(java.lang.String transactionId, java.lang.String action, co.belvino.api.model.EMVData emvData, java.lang.String requestId) throws android.os.RemoteException;

    public void getTransaction(java.lang.String transactionId, java.lang.String requestId, IBelvinoTransactionServiceListener listener) throws android.os.RemoteException;

    void saveTransaction(Transaction transaction, String token) throws RemoteException;

    /**
     * Seventeen parameters in the same positions the Stub passes them. The int source is the
     * thirteenth, and the listener is last.
     */
    void checkCard(Payment payment, String token, String entryMode, String PAN, String ExpirationMonth, String ExpirationYear, String serviceCode, String cvn, String trackData, String nameOnCard, String fullTrackData, String chipData, int source, String transactionID, String sourceApp, String scope, IBelvinoCheckCardListener listener) throws RemoteException;

    void captureEmvData(String transactionId, EMVData emvData, String requestId) throws RemoteException;

    void getBalanceInquiry(BalanceInquiry balanceInquiry, String requestId, IBelvinoTransactionBalanceInquiryListener listener) throws RemoteException;

    void getChildTransactions(String requestId, String parentId, IBelvinoGetTransactionsListener listener) throws RemoteException;

    void checkPayment(Bundle paymentBundle, String token, IBelvinoCheckPaymentListener listener) throws RemoteException;

    /**
     * Both flags arrive from readInt comparisons, so a remote caller can only send true or false,
     * never an unset value.
     */
    void getTotals(boolean isCallforAllBatches, boolean isCallforAllSources, IBelvinoTerminalTotalsListener listener) throws RemoteException;

    void getTerminalStatus(IBelvinoTerminalStatusListener listener) throws RemoteException;

    /**
     * payment and options may each arrive as null independently.
     */
    void checkCardV2(Payment payment, Bundle options, IBelvinoCheckCardListener listener) throws RemoteException;

    void captureEmvDataV3(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException;

    /**
     * options may be null, and results come back only through the V4 totals listener.
     */
    void getTotalsV4(Bundle options, IBelvinoTerminalTotalsV4Listener listener) throws RemoteException;
}
