/*
 * The older panels' combo box; the client's BGUComboBox under its old name.
 */
package seltevo.billing.module.common;

import ru.seltevo.common.client.BGUComboBox;

public class BGComboBox<T>
	extends BGUComboBox<T>
{
}
