/*
 * Holds one upload's byte counts and turns them into a whole percentage.
 */
package upload;

/**
 * 上传进度：已传字节数和总字节数
 */
public class UploadProgress {
    public long current;
    public long total;

    public UploadProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    /** 0 到 100 的百分比 */
    public int percent() {
        // The product is computed in long and integer division truncates, so 999 of 1000 bytes
        // gives 99, and a total of zero or below gives 0 rather than a division error.
        return total <= 0 ? 0 : (int) (current * 100 / total);
    }

    @Override
    public String toString() {
        return current + "/" + total;
    }
}
