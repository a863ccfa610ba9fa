package com.drarenor.gateway.fuse;

import com.drarenor.gateway.fuse.config.OutboundConfig;
import com.drarenor.gateway.fuse.execute.DWFuseOption;
import com.drarenor.gateway.fuse.execute.DWFuseParameter;
import com.drarenor.gateway.fuse.execute.DWFuseReturnResponse;

/**
 * Stand-in for the platform's fuse executor: it runs the fuse once, with no breaker state, and an
 * exception from the fuse goes on to the caller.
 */
public class DWFuseExecutor {

    DWFuseExecutor() {
    }

    public static <T> DWFuseReturnResponse<T> execute(DWReturnFuse<T> fuse, DWFuseParameter parameter,
            OutboundConfig outboundConfig, DWFuseOption option) throws Exception {
        return new DWFuseReturnResponse<>(fuse.execute(parameter));
    }
}
