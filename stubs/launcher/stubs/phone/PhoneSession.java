/*
 * The start of the app on this machine (stand-in for a phone, see Phone): Robolectric hosts the app
 * as Android would, with the backend stand-in in the same JVM. Commands come from standard input,
 * one a line, until it ends; after each, the screen is described. Run it with `bash stubs/phone`.
 */
package stubs.phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    public static void main(String[] args) {
        // the VM a phone runs: Retrofit and OkHttp take their Android platform (callbacks on the main thread)
        System.setProperty("java.vm.name", "Dalvik");
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Phone phone = Phone.boot();
        System.out.print(phone.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("\n> " + line.trim());
            try {
                phone.command(line);
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.print(phone.describe());
        }
        phone.shutdown();
    }
}
