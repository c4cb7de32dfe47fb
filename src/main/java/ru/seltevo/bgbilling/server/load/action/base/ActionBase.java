/*
 * Empty abstract base that load-module web actions extend to inherit the kernel web ActionBase.
 */
package ru.seltevo.bgbilling.server.load.action.base;

public abstract class ActionBase extends ru.seltevo.bgbilling.kernel.container.web.action.ActionBase
{
}
