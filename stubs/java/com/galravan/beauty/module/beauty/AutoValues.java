// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// automatic beauty values. The SDK's values are not known here,
// so it holds none.
package com.galravan.beauty.module.beauty;

public class AutoValues {
}
