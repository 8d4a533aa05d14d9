package com.solnorix.phantom.plugin.amap.navigation;

import com.tencent.matrix.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for stop: state[0] is the activity and state[1] the join point, forwarded to
 * handleStop.
 */
public class RouteActivityAspectC extends AroundClosure
{
   public RouteActivityAspectC(Object[] args)
   {
      super(args);
   }

   @Override
   public Object run(Object[] args)
   {
      // Paired i and o calls with the same id bracket this method for tracing.
      AppMethodBeat.i(519199);
      Object[] closureState = this.state;
      CalculateRouteActivity activity = (CalculateRouteActivity) closureState[0];
      JoinPoint joinPoint = (JoinPoint) closureState[1];
      CalculateRouteActivity.handleStop(activity, joinPoint);
      AppMethodBeat.o(519199);
      return null;
   }
}
