/*
 * Published on the EventBus when the modules change; the main window then fetches and rebuilds
 * its menu and tool bar.
 */
package ru.seltevo.bgbilling.client.event;

public class UpdateMenuTolbarEvent
{
}
