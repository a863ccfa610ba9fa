package com.drarenor.gateway.fuse;

import com.drarenor.gateway.fuse.execute.DWFuseParameter;

/**
 * Stand-in for the platform's fuse: a call that gives a result, run behind the breaker.
 */
public interface DWReturnFuse<T> {

    T execute(DWFuseParameter fuseParameter) throws Exception;
}
