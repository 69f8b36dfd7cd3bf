/*
 * An empty Serializable type with no fields, so an instance carries no data.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

public class Problem implements Serializable {
}
