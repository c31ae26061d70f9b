// README's start command: starts the app on the Robolectric host (Host) against the stand-in servers,
// prints its screen, then does the steps given in -Dsteps (separated by ';': "tap <text>",
// "type <text>", "page <title>", "scroll", "back") and prints the screen after each. -Dpermission=denied answers
// the permission request with a denial.
package standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host host = Host.start(!"denied".equals(System.getProperty("permission")));
        show(host);
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split(" ", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            String argument = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "tap": host.tap(argument); break;
                case "type": host.type(argument); break;
                case "page": host.page(argument); break;
                case "scroll": host.scrollToEnd(); break;
                case "back": host.back(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            show(host);
        }
    }

    private static void show(Host host) {
        host.handedOut.forEach(intent -> System.out.println("   handed to another app: " + intent.getAction() + " " + intent.getData()));
        host.handedOut.clear();
        if (host.top() == null) {
            System.out.println("== the app is closed");
            return;
        }
        System.out.println("== " + host.top().getClass().getSimpleName());
        host.screen().forEach(text -> System.out.println("   " + text));
    }
}
