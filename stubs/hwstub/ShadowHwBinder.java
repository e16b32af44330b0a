// Stand-in for the device's hwbinder driver and hwservicemanager (native code on a device, empty
// under Robolectric): a Robolectric shadow of android.os.HwBinder. A call goes straight to the
// binder's onTransact, and services are registered and looked up in this process. As a
// ShadowProvider (META-INF/services) it has Robolectric empty that registry between tests.
package hwstub;

import android.hidl.base.V1_0.IBase;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.RemoteException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

@Implements(HwBinder.class)
public class ShadowHwBinder implements ShadowProvider {

  /** Registered services, by "descriptor/instance name". */
  private static final HashMap<String, IHwBinder> services = new HashMap<>();

  @RealObject private HwBinder realBinder;

  @Implementation
  protected void transact(int code, HwParcel request, HwParcel reply, int flags)
      throws RemoteException {
    realBinder.onTransact(code, request, reply, flags);
  }

  /** Registers the binder under each descriptor of the chain it answers, as hwservicemanager does. */
  @Implementation
  protected void registerService(String serviceName) throws RemoteException {
    for (String descriptor : new IBase.Proxy(realBinder).interfaceChain()) {
      services.put(descriptor + "/" + serviceName, realBinder);
    }
  }

  @Implementation
  protected static IHwBinder getService(String iface, String serviceName, boolean retry) {
    // The retry flag is ignored here, and a name that is not registered throws at once. On a
    // device, retry waits for the service to be registered.
    IHwBinder binder = services.get(iface + "/" + serviceName);
    if (binder == null) {
      throw new NoSuchElementException("No service " + iface + "/" + serviceName);
    }
    return binder;
  }

  @Override
  public void reset(ClassTracker classTracker) {
    services.clear();
  }

  @Override
  public String[] getProvidedPackageNames() {
    return new String[0];
  }

  /** The shadows are listed in robolectric.properties. */
  @Override
  public Collection<Map.Entry<String, String>> getShadows() {
    return List.of();
  }
}
