/*
 * An action expression: a titled condition on the services of a component.
 */
package ru.seltevo.bgbilling.kernel.bgsecure.common.bean;

import ru.seltevo.common.model.IdTitle;

public class ActionExpressionData
	extends IdTitle
{
	private String serviceExpression;

	public String getServiceExpression()
	{
		return serviceExpression;
	}

	public ActionExpressionData setServiceExpression( String serviceExpression )
	{
		this.serviceExpression = serviceExpression;
		return this;
	}
}
