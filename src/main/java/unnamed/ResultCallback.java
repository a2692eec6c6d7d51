/*
 * Single-method callback that receives one ResultData and returns nothing.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultData resultData);
}
