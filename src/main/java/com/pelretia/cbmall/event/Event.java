package com.pelretia.cbmall.event;

/**
 * Marker interface for events.
 */

public interface Event {
}
