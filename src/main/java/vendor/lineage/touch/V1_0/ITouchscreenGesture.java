/*
 * Declares the HIDL touchscreen gesture interface and static helpers for reaching an
 * implementation. getService looks up a named instance through HwBinder and passes the binder to
 * asInterface. asInterface returns a same-process object when one is registered under the
 * interface name. Otherwise it wraps the binder in a proxy and returns it only if the remote
 * interface chain lists this interface. It returns null for a null binder or a failed check.
 */
package vendor.lineage.touch.V1_0;

import android.hidl.base.V1_0.IBase;
import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ITouchscreenGesture extends IBase {
    public static final String kInterfaceName = "vendor.lineage.touch@1.0::ITouchscreenGesture";

    ArrayList interfaceChain();

    public static ITouchscreenGesture asInterface(IHwBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local object in the same process is returned directly, skipping any transaction.
        IHwInterface iface = binder.queryLocalInterface(kInterfaceName);
        if (iface != null && (iface instanceof ITouchscreenGesture)) {
            return (ITouchscreenGesture) iface;
        }
        ITouchscreenGesture proxy = new ITouchscreenGesture$Proxy(binder);
        try {
            // interfaceChain() throws RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            // The whole chain is searched, so a remote implementing a derived interface that lists
            // this name is accepted too.
            for (String descriptor : (ArrayList<String>) proxy.interfaceChain()) {
                if (descriptor.equals(kInterfaceName)) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // Reached when no chain entry matches or the chain call throws RemoteException.
        return null;
    }

    public static ITouchscreenGesture getService(String serviceName, boolean retry) {
        try {
            return asInterface(HwBinder.getService("vendor.lineage.touch@1.0::ITouchscreenGesture", serviceName, retry));
        } catch (Throwable e) {
            // Lookup failures, including checked ones, reach the caller undeclared.
            throw rethrow$(e);
        }
    }

    public static ITouchscreenGesture getService(boolean retry) {
        // Uses the instance name "default".
        return getService("default", retry);
    }

    // Rethrows any throwable, including checked ones, without declaring it
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
