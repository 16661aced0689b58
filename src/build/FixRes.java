/*
 * Command-line tool that edits the Android resource XML under each directory given as an argument,
 * in place, so that the older aapt accepts it. main works in fixed phases. It collects <macro>
 * values from the values* folders and substitutes each @macro/ reference as plain text. It then
 * rewrites layout* and values* files, and, when -Dfw.attrs is set, strips or renames android:
 * attributes missing from that list. Last, it writes declarations for the renamed attrs under
 * -Dfw.compat.out. Inlining has to come before the values pass, because that pass deletes the
 * <macro> elements the map was read from.
 */
import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites AAR values XML (written for aapt2) into what Debian's aapt (v1) accepts.
 * usage: java src/build/FixRes.java <res dir>...
 *  - <id name="x"/>            -> <item type="id" name="x"/>
 *  - duplicate <attr> inside one <declare-styleable> -> dropped
 *  - format= on an android: attr inside a <declare-styleable> -> dropped (v1 reads it as a redefinition)
 *  - layouts: forward references "@id/x" -> "@+id/x" (v1 wants the id defined before use)
 *  - <dimen name="d">30%</dimen> -> <item type="dimen" format="fraction" ...> (v1 refuses fractions in <dimen>)
 *  - android:X attributes the framework-res.apk lacks (file named by -Dfw.attrs, one name a line,
 *    e.g. android:lStar of API 31): dropped from <style> items and XML attributes; inside a
 *    <declare-styleable> renamed to a local attr android_X (declared in -Dfw.compat.out/values/values.xml)
 *    so that the library's R.styleable.S_android_X field still exists
 *  - <macro name="m">value</macro> (material >= 1.7): dropped, every "@macro/m" replaced by its value
 */
public class FixRes {
    /**
     * The phases share the macro map, the framework attr set, the sorted set of renamed attrs and
     * the count of rewritten files, so their order matters.
     */
    public static void main(String[] args) throws Exception {
        var dbf = DocumentBuilderFactory.newInstance();
        var tf = TransformerFactory.newInstance();
        int changed = 0;
        Set<String> fw = null;
        String fwFile = System.getProperty("fw.attrs");
        // When the property is absent, fw stays null and the whole framework-attr phase below is
        // skipped; each line of the file is taken as one bare attr name.
        if (fwFile != null) fw = new HashSet<>(java.nio.file.Files.readAllLines(java.nio.file.Path.of(fwFile)));
        Map<String, String> macros = new HashMap<>();
        for (String a : args) {
            // listFiles returns null when the argument is not a readable directory, so that case
            // becomes an empty array instead of a NullPointerException.
            File[] vdirs = new File(a).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
            for (File dir : vdirs == null ? new File[0] : vdirs) {
                File[] xmls = dir.listFiles(f -> f.getName().endsWith(".xml"));
                for (File x : xmls == null ? new File[0] : xmls) {
                    Document doc = dbf.newDocumentBuilder().parse(x);
                    NodeList ms = doc.getElementsByTagName("macro");
                    for (int i = 0; i < ms.getLength(); i++) {
                        Element m = (Element) ms.item(i);
                        // A name defined in several files keeps the value from the last file
                        // parsed.
                        macros.put(m.getAttribute("name"), m.getTextContent().trim());
                    }
                }
            }
        }
        // macros may point at macros
        for (int pass = 0; pass < 5; pass++)
            for (var e : macros.entrySet())
                if (e.getValue().startsWith("@macro/"))
                    e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));
        // After the resolving passes, a chain such as a = "@macro/b", b = "12dp" leaves a mapped
        // to "12dp"; a name with no definition keeps its "@macro/..." text.
        if (!macros.isEmpty()) {
            for (String a : args) {
                try (var walk = java.nio.file.Files.walk(new File(a).toPath())) {
                    // The method reference turns the stream into an Iterable that can be looped
                    // over once, inside the try that closes the directory walk.
                    for (var path : (Iterable<java.nio.file.Path>) walk.filter(q -> q.toString().endsWith(".xml"))::iterator) {
                        String text = java.nio.file.Files.readString(path);
                        // Only files that mention a macro are read further and rewritten.
                        if (!text.contains("@macro/")) continue;
                        var mm = java.util.regex.Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                        StringBuilder sb = new StringBuilder();
                        while (mm.find()) {
                            String v = macros.get(mm.group(1));
                            // quoteReplacement keeps $ or \ in a macro value literal; an unknown
                            // name is put back unchanged, e.g. "@macro/zz" stays as it is.
                            mm.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(v != null ? v : mm.group()));
                        }
                        mm.appendTail(sb);
                        // These writes are not added to changed, so the final count covers only
                        // the later phases.
                        java.nio.file.Files.writeString(path, sb.toString());
                    }
                }
            }
        }
        for (String a : args) {
            // startsWith also catches qualified folders such as layout-land.
            File[] layouts = new File(a).listFiles(f -> f.isDirectory() && f.getName().startsWith("layout"));
            for (File dir : layouts == null ? new File[0] : layouts) {
                File[] xmls = dir.listFiles(f -> f.getName().endsWith(".xml"));
                for (File x : xmls == null ? new File[0] : xmls) {
                    String text = java.nio.file.Files.readString(x.toPath());
                    // Matching the opening quote changes only values that begin with @id/, e.g.
                    // android:layout_below="@id/title" becomes "@+id/title".
                    String fixed = text.replace("\"@id/", "\"@+id/");
                    if (!fixed.equals(text)) { java.nio.file.Files.writeString(x.toPath(), fixed); changed++; }
                }
            }
            File[] dirs = new File(a).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
            // A missing or unreadable argument skips straight to the next one.
            if (dirs == null) continue;
            for (File dir : dirs) {
                File[] xmls = dir.listFiles(f -> f.getName().endsWith(".xml"));
                if (xmls == null) continue;
                for (File x : xmls) {
                    Document doc = dbf.newDocumentBuilder().parse(x);
                    boolean dirty = false;
                    Element root = doc.getDocumentElement();
                    for (Node n = root.getFirstChild(); n != null; ) {
                        // The next sibling is taken first because replaceChild and removeChild
                        // detach n, after which its own sibling link no longer leads on.
                        Node next = n.getNextSibling();
                        if (n instanceof Element e) {
                            switch (e.getTagName()) {
                                case "dimen" -> {
                                    // Only a trimmed value ending in %, such as "30%", is
                                    // converted; "16dp" stays a plain <dimen>.
                                    if (e.getTextContent().trim().endsWith("%")) {
                                        Element item = doc.createElement("item");
                                        item.setAttribute("type", "dimen");
                                        item.setAttribute("format", "fraction");
                                        item.setAttribute("name", e.getAttribute("name"));
                                        item.setTextContent(e.getTextContent().trim());
                                        root.replaceChild(item, e);
                                        dirty = true;
                                    }
                                }
                                case "macro" -> {
                                    // The values were already substituted everywhere in the text
                                    // phase, so the definitions can go.
                                    root.removeChild(e);
                                    dirty = true;
                                }
                                case "id" -> {
                                    Element item = doc.createElement("item");
                                    item.setAttribute("type", "id");
                                    item.setAttribute("name", e.getAttribute("name"));
                                    root.replaceChild(item, e);
                                    dirty = true;
                                }
                                case "declare-styleable" -> {
                                    // seen is per styleable, so the first attr of a name is kept
                                    // and later ones are removed; the same name in two styleables
                                    // is left alone.
                                    Set<String> seen = new HashSet<>();
                                    for (Node c = e.getFirstChild(); c != null; ) {
                                        Node cn = c.getNextSibling();
                                        if (c instanceof Element ce && ce.getTagName().equals("attr")) {
                                            String name = ce.getAttribute("name");
                                            if (!seen.add(name)) {
                                                e.removeChild(ce);
                                                dirty = true;
                                            } else if (name.startsWith("android:") && ce.hasAttribute("format")) {
                                                ce.removeAttribute("format");
                                                dirty = true;
                                            }
                                        }
                                        c = cn;
                                    }
                                }
                                default -> { }
                            }
                        }
                        n = next;
                    }
                    // Only files that changed are serialized again, which also keeps untouched
                    // files byte for byte.
                    if (dirty) {
                        var t = tf.newTransformer();
                        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                        t.transform(new DOMSource(doc), new StreamResult(x));
                        changed++;
                    }
                }
            }
        }
        Set<String> compat = new TreeSet<>();
        if (fw != null) {
            var nsdbf = DocumentBuilderFactory.newInstance();
            // Namespace awareness is needed so that getNamespaceURI and getLocalName below return
            // the android namespace and the bare name.
            nsdbf.setNamespaceAware(true);
            String ANDROID = "http://schemas.android.com/apk/res/android";
            for (String a : args) {
                try (var walk = java.nio.file.Files.walk(new File(a).toPath())) {
                    for (var path : (Iterable<java.nio.file.Path>) walk.filter(q -> q.toString().endsWith(".xml"))::iterator) {
                        String text = java.nio.file.Files.readString(path);
                        // This cheap text check skips parsing files with no android: prefix at
                        // all.
                        if (!text.contains("android:")) continue;
                        Document doc = nsdbf.newDocumentBuilder().parse(path.toFile());
                        boolean dirty = false;
                        NodeList all = doc.getElementsByTagName("*");
                        // The NodeList from getElementsByTagName is live, so style items are only
                        // collected here and removed after the loop, keeping indices stable while
                        // it runs.
                        List<Element> drop = new ArrayList<>();
                        for (int i = 0; i < all.getLength(); i++) {
                            Element el = (Element) all.item(i);
                            String tag = el.getTagName();
                            // substring(8) strips "android:", e.g. "android:lStar" is checked as
                            // "lStar" against the framework list.
                            if ((tag.equals("attr") || tag.equals("item")) && el.getAttribute("name").startsWith("android:")
                                    && el.getParentNode() instanceof Element pe
                                    && !fw.contains(el.getAttribute("name").substring(8))) {
                                String bare = el.getAttribute("name").substring(8);
                                // A style item goes into the drop list, and continue skips the
                                // attribute check for it.
                                if (pe.getTagName().equals("style")) {
                                    drop.add(el);
                                    continue;
                                }
                                if (pe.getTagName().equals("declare-styleable")) {
                                    // keep R.styleable.<S>_android_<x> for the library's code: a local attr named android_<x>
                                    el.setAttribute("name", "android_" + bare);
                                    el.removeAttribute("format");
                                    while (el.getFirstChild() != null) el.removeChild(el.getFirstChild());
                                    // The TreeSet removes duplicates across files and keeps the
                                    // generated file in sorted order.
                                    compat.add("android_" + bare);
                                    dirty = true;
                                    continue;
                                }
                            }
                            NamedNodeMap at = el.getAttributes();
                            // The loop walks backwards because removing an attribute shifts the
                            // later indices of the NamedNodeMap.
                            for (int j = at.getLength() - 1; j >= 0; j--) {
                                Node an = at.item(j);
                                // Only attributes in the android namespace whose bare name the
                                // framework lacks are removed; other namespaces are untouched.
                                if (ANDROID.equals(an.getNamespaceURI()) && !fw.contains(an.getLocalName())) {
                                    el.removeAttributeNode((Attr) an);
                                    dirty = true;
                                }
                            }
                        }
                        for (Element el : drop) { el.getParentNode().removeChild(el); dirty = true; }
                        if (dirty) {
                            var t = tf.newTransformer();
                            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                            t.transform(new DOMSource(doc), new StreamResult(path.toFile()));
                            changed++;
                        }
                    }
                }
            }
        }
        String compatOut = System.getProperty("fw.compat.out");
        // The compat file is written only when an output folder is given and at least one attr was
        // renamed.
        if (compatOut != null && !compat.isEmpty()) {
            File vd = new File(compatOut, "values");
            vd.mkdirs();
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String c : compat)
                sb.append("    <attr name=\"").append(c).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
            sb.append("</resources>\n");
            // Any values.xml already in that folder is overwritten.
            java.nio.file.Files.writeString(new File(vd, "values.xml").toPath(), sb.toString());
        }
        System.out.println("FixRes: android attrs newer than framework-res, kept as local attrs: " + compat);
        // A file touched by several phases is counted once for each phase, and the macro count
        // includes definitions that were never referenced.
        System.out.println("FixRes: rewrote " + changed + " files, inlined " + macros.size() + " macros");
    }
}

