import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

/**
 * What Android's jetifier does for one old library: points its class files at the AndroidX names of
 * the support-library classes they use (dagger-android-support 2.23.2, the last version that still
 * has HasSupportFragmentInjector, was built against the support library).
 * usage: java src/build/Jetify.java <dir of .class files>...
 * Only UTF-8 constant-pool entries change, so every index in the class file stays valid.
 */
public class Jetify {
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment",
            "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/app/AppCompatDialogFragment", "androidx/appcompat/app/AppCompatDialogFragment",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable");

    public static void main(String[] args) throws Exception {
        for (String dir : args) {
            List<Path> classes;
            try (var walk = Files.walk(Path.of(dir))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path p : classes) Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }

    static byte[] rewrite(byte[] bytes) throws Exception {
        var in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        var buf = new ByteArrayOutputStream();
        var out = new DataOutputStream(buf);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {                  // Utf8
                    String s = in.readUTF();
                    // a whole class name only: Fragment must not match FragmentActivity
                    for (var e : NAMES.entrySet())
                        s = s.replaceAll(java.util.regex.Pattern.quote(e.getKey()) + "(?=[;<$]|$)", e.getValue());
                    out.writeUTF(s);
                }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                default -> throw new IllegalStateException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return buf.toByteArray();
    }
}
