/*
 * A component with tables: the kernel, an installed module or a plugin, by the name that
 * TableService takes as component, and its title.
 */
package ru.seltevo.bgbilling.kernel.table.common.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class TableComponentDto
{
    private String component;
    private String title;

    public TableComponentDto()
    {
    }

    public TableComponentDto( String component, String title )
    {
        this.component = component;
        this.title = title;
    }

    public String getComponent()
    {
        return component;
    }

    public String getTitle()
    {
        return title;
    }
}
