package com.wd.shucn;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test helper: Debian's Apache with mod_dav on a free loopback port, with a private config
 * (src/test/resources/com/wd/shucn/dav.conf) and everything under target/dav-PORT. The shared
 * folder is {@link #url()} (ending in /dav/), with Basic auth for {@link #USER}/{@link #PASSWORD}.
 */
public final class DavServer {
    public static final String USER = "reader";
    public static final String PASSWORD = "secret";

    private final File dir;
    private final File conf;
    private final int port;

    private DavServer(File dir, File conf, int port) {
        this.dir = dir;
        this.conf = conf;
        this.port = port;
    }

    public static DavServer start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        File dir = new File("target/dav-" + port).getAbsoluteFile();
        for (String sub : new String[]{"run", "www", "lock", "dav"}) {
            File f = new File(dir, sub);
            f.mkdirs();
            // Started as root, Apache's workers run as nobody and write here.
            Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString("rwxrwxrwx"));
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(PASSWORD.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "users").toPath(),
                (USER + ":{SHA}" + Base64.getEncoder().encodeToString(sha1) + "\n").getBytes(StandardCharsets.UTF_8));
        File conf = new File(dir, "dav.conf");
        try (java.io.InputStream in = DavServer.class.getResourceAsStream("dav.conf")) {
            Files.copy(in, conf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        DavServer server = new DavServer(dir, conf, port);
        server.apache("start");
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return server;
            } catch (IOException e) {
                assertTrue("Apache is up on " + port, System.currentTimeMillis() < end);
                Thread.sleep(50);
            }
        }
    }

    private void apache(String command) throws Exception {
        String bin = new File("/usr/sbin/apache2").exists() ? "/usr/sbin/apache2" : "apache2";
        ProcessBuilder pb = new ProcessBuilder(bin, "-f", conf.getPath(), "-k", command)
                .redirectErrorStream(true).redirectOutput(new File(dir, "ctl.log"));
        pb.environment().put("DAV_PORT", String.valueOf(port));
        pb.environment().put("DAV_DIR", dir.getPath());
        assertTrue("apache2 -k " + command, pb.start().waitFor() == 0);
    }

    /** The shared folder's URL, such as http://127.0.0.1:PORT/dav/ (as a preset's server). */
    public String url() {
        return "http://127.0.0.1:" + port + "/dav/";
    }

    /** The file that the server keeps under the shared folder's path. */
    public Path file(String path) {
        return Paths.get(dir.getPath(), "dav", path);
    }

    /** Makes a folder under the shared folder, as a client would find it (open to the workers). */
    public Path folder(String path) throws IOException {
        Path folder = Files.createDirectories(file(path));
        Files.setPosixFilePermissions(folder, PosixFilePermissions.fromString("rwxrwxrwx"));
        return folder;
    }

    public void stop() throws Exception {
        apache("stop");
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
