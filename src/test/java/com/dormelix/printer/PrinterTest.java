/*
 * Drives the clerk's print screen end to end with Bluetooth switched on. One test walks the
 * printer picker from a discovery broadcast to a connected device. The other reconnects to a
 * cached printer, fills in a loading ticket and reads the bytes the printer's socket receives.
 * Both start from printScreen, which seeds people, a truck and a yard before opening the screen
 * through the clerk's page. The cached printer name and address are the state the tests share: the
 * first test checks they are written, and the second writes them before the screen opens.
 */
package com.dormelix.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.dormelix.printer.activity.BluetoothListActivity;
import com.dormelix.printer.activity.ChooseEndLocActivity;
import com.dormelix.printer.activity.PrintActivity;
import com.dormelix.role.activity.SearchCarListActivity;
import com.zk.frame.utils.CacheManager;
import com.zuoyuan.R;
import com.zuoyuan.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A loading ticket issued and printed; a Bluetooth printer found and connected. */
public class PrinterTest extends ServerTestBase {

    private static final String OWNER = "13844440001", DRIVER = "13844440002", GOODS = "13844440003", CLERK = "13844440004";
    /**
     * The discovered device is built from this MAC address, the cache must hold it after a
     * connect, and the print test opens its socket on a device with the same address.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    @Before
    public void bluetoothOn() {
        // the phone's Bluetooth is on and the app holds its install-time Bluetooth permission
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
    }

    /** GOODS's yard 北货场 with CLERK as its ticket clerk; OWNER's truck 渝A12345 driven by DRIVER; the clerk's print screen. */
    private PrintActivity printScreen() throws Exception {
        // The truck, clerk and goods owner must all exist before site takes the clerk's id from
        // person. The clerk's page is loaded only afterwards, so the yard row is there to tap.
        drivenTruck(OWNER, DRIVER);
        int clerkId = person(CLERK, "赵票员");
        person(GOODS, "张货主");
        site("北货场", clerkId);
        // Tapping the ticket button on the 北货场 row opens the print screen, which next then picks
        // up from main.
        click(loaded(page(CLERK, "发票员")), "北货场", R.id.ticketTV);
        return next(main, PrintActivity.class);
    }

    @Test
    public void findsAndConnectsAPrinter() throws Exception {
        PrintActivity print = printScreen();
        // The change button opens the device list, which learns of devices only through the
        // broadcasts sent below.
        click(print, R.id.changeTV);
        BluetoothListActivity list = next(print, BluetoothListActivity.class);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(printer).setName("GP-58");
        // The found device is sent before discovery finished, straight to the list activity. idle
        // then lets the receiver update the rows before one is tapped.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        RecyclerView rows = list.findViewById(R.id.lRecyclerView);
        click(rows, "GP-58", R.id.layout);

        // Connecting does not finish inside the click, so the test polls the print screen's
        // status; the tapped row shows the same text.
        waitFor(() -> "连接成功".equals(text(print, R.id.statusTV)));
        assertTrue(hasRow(rows, "连接成功"));
        // The list closes itself only after a delay of up to a second, which idleFor lets pass on
        // the main looper; without it isFinishing would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.isFinishing());
        assertEquals("GP-58", text(print, R.id.btNameTV));
        // Storing the address on a successful connect is what lets the print test reconnect
        // without opening the list.
        assertEquals(PRINTER, CacheManager.getInstance().getLastBluetoothAddress());
    }

    @Test
    public void ticketIsIssuedAndPrinted() throws Exception {
        // the printer connected last time, which the print screen connects to again
        CacheManager.getInstance().cacheLastBluetoothName("GP-58");
        CacheManager.getInstance().cacheLastBluetoothAddress(PRINTER);
        PrintActivity print = printScreen();
        waitFor(() -> "连接成功".equals(text(print, R.id.statusTV)));

        click(print, R.id.carNoLL);
        pickTruck(next(print, SearchCarListActivity.class), "A12345");
        // The driver field is filled only after the truck is picked, hence the wait rather than a
        // direct check.
        waitFor(() -> DRIVER.equals(text(print, R.id.driverTV)));

        click(print, R.id.endLocLL);
        ChooseEndLocActivity ends = next(print, ChooseEndLocActivity.class);
        LinearLayout endRows = ends.findViewById(R.id.endLocLL);
        // The end-point screen fills its rows after opening. The yard has exactly one end, which
        // is tapped and then confirmed.
        waitFor(() -> endRows.getChildCount() == 1);
        endRows.getChildAt(0).performClick();
        click(ends, R.id.nextTV);
        assertEquals("江北码头", text(print, R.id.endLocTV));

        // Capacity alone is refused for lack of a price. A lone "." is refused with the same
        // toast, so an unreadable price counts as missing; only 300 gets through to the confirm
        // dialog.
        type(print, R.id.capacityET, "30");
        click(print, R.id.ensureTV);
        assertEquals("请输入单价", toast());
        type(print, R.id.priceET, ".");
        click(print, R.id.ensureTV);
        assertEquals("请输入单价", toast());
        type(print, R.id.priceET, "300");
        click(print, R.id.ensureTV);
        confirm();

        // the printer's side of the connection
        BluetoothSocket socket = ShadowBluetoothDevice.newInstance(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The app's writes to the printer are read back from this socket's output sink.
        InputStream printed = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Charset gb = Charset.forName("GB18030");
        byte[] end = "商业合作:10000000000(微信同)".getBytes(gb);
        // Printing runs in the background, so each poll drains what is available into bytes. It
        // stops once the ticket's closing line, encoded in GB18030 like the rest, is present.
        waitFor(() -> {
            while (printed.available() > 0) {
                bytes.write(printed.read());
            }
            return indexOf(bytes.toByteArray(), end) >= 0;
        });
        byte[] ticket = bytes.toByteArray();
        // centred, then the logo as a raster image 360 dots (45 bytes) wide
        assertEquals(0, indexOf(ticket, new byte[]{0x1B, 0x61, 1, 0x1D, 0x76, 0x30, 0, 45, 0}));
        for (String line : new String[]{"北货场", "价格:300元", "起点:沙坪坝", "终点:江北码头", "车牌:渝A12345", "方容量:30吨", "驾驶员:" + DRIVER}) {
            // Each field must appear after offset 0, that is, after the header that opens the
            // ticket. The text is matched byte for byte, so the same GB18030 encoding is required.
            assertTrue(line, indexOf(ticket, line.getBytes(gb)) > 0);
        }
    }

    /**
     * Returns the first offset where needle occurs in hay, or -1. The bound i + needle.length <=
     * hay.length keeps hay[i + j] in range, and an empty needle matches at 0. Example: needle
     * {2,3} in {1,2,3} fails at i=0 and matches at i=1.
     */
    private static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
