/*
 * An item of a list-type entity specification attribute; id -1 marks an item not saved yet.
 */
package ru.seltevo.oss.kernel.entity.common.bean;

import ru.seltevo.common.model.IdTitle;

public class EntitySpecAttrListItem
	extends IdTitle
{
}
