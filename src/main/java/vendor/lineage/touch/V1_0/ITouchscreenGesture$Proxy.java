/*
 * Client-side HIDL proxy for the touchscreen gesture interface, turning calls into transactions on
 * a remote IHwBinder. interfaceChain and interfaceDescriptor each write a request parcel headed by
 * the IBase interface token, send it as a blocking call, check the reply status and read the
 * result. The reply parcel is released whether the call succeeds or fails. The remaining IBase
 * calls build a framework IBase proxy over the same binder on each call. Checked exceptions escape
 * unchecked through rethrow$.
 */
package vendor.lineage.touch.V1_0;

import android.hidl.base.V1_0.DebugInfo;
import android.hidl.base.V1_0.IBase;
import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.NativeHandle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public final class ITouchscreenGesture$Proxy implements ITouchscreenGesture {
    /**
     * The only state; set once by the constructor, and every remote call goes through it.
     */
    private IHwBinder mRemote;

    public ITouchscreenGesture$Proxy(IHwBinder remote) {
        // Rejecting null here means no later call can fail for want of a binder.
        Objects.requireNonNull(remote);
        this.mRemote = remote;
    }

    public IHwBinder asBinder() {
        return this.mRemote;
    }

    /**
     * Makes a remote call, so printing a proxy whose remote side is gone falls back to the fixed
     * name in the catch.
     */
    public String toString() {
        try {
            // interfaceDescriptor() throws RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            return interfaceDescriptor() + "@Proxy";
        } catch (RemoteException e) {
            return "[class or subclass of vendor.lineage.touch@1.0::ITouchscreenGesture]@Proxy";
        }
    }

    public final boolean equals(Object other) {
        // Equality is decided by HidlSupport rather than by proxy identity, so separate proxy
        // objects can compare equal.
        return HidlSupport.interfacesEqual(this, other);
    }

    public final int hashCode() {
        // The hash comes from the binder, so proxies wrapping the same binder hash alike.
        return asBinder().hashCode();
    }

    public ArrayList interfaceChain() {
        try {
            HwParcel hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                // Flags 0 makes this a blocking call that waits for hidl_reply to be filled.
                this.mRemote.transact(256067662, hidl_request, hidl_reply, 0);
                // Throws if the reply reports a failed status, so nothing is read from a bad
                // reply.
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readStringVector();
            } finally {
                // Runs on both the success and the exception path, so the reply parcel is never
                // left held.
                hidl_reply.release();
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, reaches the caller unchanged; throw is written so the
            // compiler sees the method end.
            throw rethrow$(e);
        }
    }

    public String interfaceDescriptor() {
        try {
            HwParcel hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(256136003, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readString();
            } finally {
                hidl_reply.release();
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    // The other IBase methods are handed on to the framework's IBase proxy over the same binder.
    public void debug(NativeHandle fd, ArrayList<String> options) throws RemoteException {
        // A fresh IBase proxy is made on every call; none is cached.
        new IBase.Proxy(mRemote).debug(fd, options);
    }

    public ArrayList<byte[]> getHashChain() throws RemoteException {
        return new IBase.Proxy(mRemote).getHashChain();
    }

    public void setHALInstrumentation() throws RemoteException {
        new IBase.Proxy(mRemote).setHALInstrumentation();
    }

    public boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) throws RemoteException {
        return new IBase.Proxy(mRemote).linkToDeath(recipient, cookie);
    }

    public void ping() throws RemoteException {
        new IBase.Proxy(mRemote).ping();
    }

    public DebugInfo getDebugInfo() throws RemoteException {
        return new IBase.Proxy(mRemote).getDebugInfo();
    }

    public void notifySyspropsChanged() throws RemoteException {
        new IBase.Proxy(mRemote).notifySyspropsChanged();
    }

    public boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) throws RemoteException {
        return new IBase.Proxy(mRemote).unlinkToDeath(recipient);
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so nothing is converted or wrapped; the method never returns
        // normally, and its return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
