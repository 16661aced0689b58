package scan;

/** Decides whether a scanned code is taken; a code not taken lets scanning go on. */
public interface ScanResultFilter {

    boolean accept(ScanResult result);
}
