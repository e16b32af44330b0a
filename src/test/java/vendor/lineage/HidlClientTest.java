/*
 * Checks the generated HIDL client classes of eight vendor interfaces against in-process services,
 * with the hwstub shadows standing in for the native binder and parcel. Each Row carries an
 * interface's descriptor, class and static lookups. The first two tests run the same assertions
 * over every row: registered instances are found by name, and asInterface returns a local object
 * as is, wraps a remote listing the exact descriptor, and otherwise gives null. The last two tests
 * check, on one proxy class each, replies, failure statuses, parcel release, toString, equality
 * and hashing.
 */
package vendor.lineage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hidl.base.V1_0.IBase;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import hwstub.HardwareService;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendor.lineage.livedisplay.V2_0.IAdaptiveBacklight;
import vendor.lineage.livedisplay.V2_0.IAutoContrast;
import vendor.lineage.livedisplay.V2_0.IColorBalance;
import vendor.lineage.livedisplay.V2_0.IColorBalance$Proxy;
import vendor.lineage.livedisplay.V2_0.IColorEnhancement;
import vendor.lineage.livedisplay.V2_0.IDisplayColorCalibration;
import vendor.lineage.livedisplay.V2_0.IDisplayModes;
import vendor.lineage.livedisplay.V2_0.IDisplayModes$Proxy;
import vendor.lineage.livedisplay.V2_0.IPictureAdjustment;
import vendor.lineage.touch.V1_0.ITouchscreenGesture;

/**
 * The runner puts the hwstub shadows in place of the native HwBinder and HwParcel and clears the
 * service registry between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HidlClientTest {

  private static final String LIVEDISPLAY = "vendor.lineage.livedisplay@2.0::";

  /** An interface with its static lookups, written out again in each of the eight. */
  private record Row(String descriptor, Class<?> type, Function<IHwBinder, IBase> asInterface,
      BiFunction<String, Boolean, IBase> getService, Function<Boolean, IBase> getDefault) {}

  /**
   * Each row names getService twice: the BiFunction target picks the overload taking an instance
   * name and retry flag, and the Function target picks the one taking only the retry flag.
   */
  private static final List<Row> INTERFACES = List.of(
      new Row(LIVEDISPLAY + "IAdaptiveBacklight", IAdaptiveBacklight.class,
          IAdaptiveBacklight::asInterface, IAdaptiveBacklight::getService, IAdaptiveBacklight::getService),
      new Row(LIVEDISPLAY + "IAutoContrast", IAutoContrast.class,
          IAutoContrast::asInterface, IAutoContrast::getService, IAutoContrast::getService),
      new Row(LIVEDISPLAY + "IColorBalance", IColorBalance.class,
          IColorBalance::asInterface, IColorBalance::getService, IColorBalance::getService),
      new Row(LIVEDISPLAY + "IColorEnhancement", IColorEnhancement.class,
          IColorEnhancement::asInterface, IColorEnhancement::getService, IColorEnhancement::getService),
      new Row(LIVEDISPLAY + "IDisplayColorCalibration", IDisplayColorCalibration.class,
          IDisplayColorCalibration::asInterface, IDisplayColorCalibration::getService,
          IDisplayColorCalibration::getService),
      new Row(LIVEDISPLAY + "IDisplayModes", IDisplayModes.class,
          IDisplayModes::asInterface, IDisplayModes::getService, IDisplayModes::getService),
      new Row(LIVEDISPLAY + "IPictureAdjustment", IPictureAdjustment.class,
          IPictureAdjustment::asInterface, IPictureAdjustment::getService, IPictureAdjustment::getService),
      new Row("vendor.lineage.touch@1.0::ITouchscreenGesture", ITouchscreenGesture.class,
          ITouchscreenGesture::asInterface, ITouchscreenGesture::getService,
          ITouchscreenGesture::getService));

  /** A binder whose every call fails as a dead remote's does. */
  private static HardwareService dead() {
    // The shadow's transact calls onTransact directly, so every query on this binder,
    // interfaceChain and interfaceDescriptor included, ends in RemoteException.
    return new HardwareService() {
      @Override
      public void onTransact(int code, HwParcel request, HwParcel reply, int flags)
          throws RemoteException {
        throw new RemoteException("dead");
      }
    };
  }

  @Test
  public void getServiceFindsRegisteredInstancesAndPassesOnLookupFailure() throws Exception {
    for (Row row : INTERFACES) {
      // Registration files each service under every descriptor in its chain, so the IBase entries
      // are overwritten row by row, but no lookup here reads them.
      HardwareService panel = new HardwareService(row.descriptor(), IBase.kInterfaceName);
      HardwareService standard = new HardwareService(row.descriptor(), IBase.kInterfaceName);
      panel.registerService("panel");
      standard.registerService("default");

      IBase byName = row.getService().apply("panel", true);
      assertTrue(row.descriptor(), row.type().isInstance(byName));
      assertSame(row.descriptor(), panel, byName.asBinder());
      assertSame(row.descriptor(), standard, row.getDefault().apply(true).asBinder());
      // Nothing is registered as missing, so the shadow's NoSuchElementException must reach the
      // caller unchanged.
      assertThrows(row.descriptor(), NoSuchElementException.class,
          () -> row.getService().apply("missing", false));
    }
  }

  @Test
  public void asInterfaceTakesLocalObjectsAndOnlyRemotesListingTheExactDescriptor() {
    for (Row row : INTERFACES) {
      assertNull(row.descriptor(), row.asInterface().apply(null));

      IHwInterface local = (IHwInterface) Proxy.newProxyInstance(
          getClass().getClassLoader(), new Class<?>[] {row.type()}, (object, method, args) -> null);
      HardwareService holder = new HardwareService() {
        @Override
        public IHwInterface queryLocalInterface(String descriptor) {
          // Only the exact descriptor gets the local object, which asInterface must hand back
          // without wrapping.
          return descriptor.equals(row.descriptor()) ? local : null;
        }
      };
      assertSame(row.descriptor(), local, row.asInterface().apply(holder));

      // queryLocalInterface on this service gives null, so asInterface must ask for the chain and
      // wrap the binder in a proxy.
      HardwareService remote = new HardwareService(row.descriptor(), IBase.kInterfaceName);
      IBase proxy = row.asInterface().apply(remote);
      assertTrue(row.descriptor(), row.type().isInstance(proxy));
      assertSame(row.descriptor(), remote, proxy.asBinder());

      // For example @2.0:: becomes @2.1:: (touch: @1.0:: becomes @1.1::), so the chain lacks the
      // exact descriptor and null is expected.
      String otherVersion = row.descriptor().replace(".0::", ".1::");
      assertNull(row.descriptor(),
          row.asInterface().apply(new HardwareService(otherVersion, IBase.kInterfaceName)));
      assertNull(row.descriptor(), row.asInterface().apply(dead()));
    }
  }

  @Test
  public void proxyReturnsWhatTheServiceSentAndThrowsAFailureStatus() throws Exception {
    String descriptor = LIVEDISPLAY + "IDisplayModes";
    IDisplayModes$Proxy modes =
        new IDisplayModes$Proxy(new HardwareService(descriptor, IBase.kInterfaceName));
    // List equality compares elements in order, so any list type holding the stub's chain passes.
    assertEquals(List.of(descriptor, IBase.kInterfaceName), modes.interfaceChain());
    assertEquals(descriptor, modes.interfaceDescriptor());

    HwParcel[] reply = new HwParcel[1];
    IDisplayModes$Proxy failing = new IDisplayModes$Proxy(new HardwareService() {
      @Override
      public void onTransact(int code, HwParcel request, HwParcel answer, int flags) {
        // The failure status comes ahead of the string, so the proxy's status check throws before
        // the string is read.
        answer.writeStatus(-1);
        answer.writeString("unread");
        reply[0] = answer;
      }
    });
    // ShadowHwParcel's release empties the values and sets the read position to 0, so readString
    // asks for index 0 of an empty list and throws. Had the reply not been released, the read
    // position would be 1 and readString would return unread.
    assertThrows(RemoteException.class, failing::interfaceChain);
    // Released on the failure path too: what it held is gone.
    assertThrows(IndexOutOfBoundsException.class, reply[0]::readString);
  }

  @Test
  public void proxyIdentityFollowsTheBinder() {
    String descriptor = LIVEDISPLAY + "IColorBalance";
    HardwareService service = new HardwareService(descriptor, IBase.kInterfaceName);
    IColorBalance$Proxy proxy = new IColorBalance$Proxy(service);

    // toString gets the descriptor from the service. On the dead binder that query throws, so the
    // class-name fallback is expected.
    assertEquals(descriptor + "@Proxy", proxy.toString());
    assertEquals("[class or subclass of " + descriptor + "]@Proxy",
        new IColorBalance$Proxy(dead()).toString());
    // Proxies compare by binder. A second proxy on the same service is equal, one on another
    // service with the same descriptor is not, and the hash is the binder's own.
    assertEquals(new IColorBalance$Proxy(service), proxy);
    assertNotEquals(new IColorBalance$Proxy(new HardwareService(descriptor)), proxy);
    assertEquals(service.hashCode(), proxy.hashCode());
    assertSame(service, proxy.asBinder());
  }
}
