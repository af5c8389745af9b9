package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates as RFC 3339 strings in UTC, such as 2026-08-01T12:00:00.000+00:00, and reads the
 * ISO 8601 forms that Jackson's standard format accepts.
 */
public class RFC3339DateFormat extends StdDateFormat {

  public RFC3339DateFormat() {
    // The last argument writes the zone offset with a colon, as RFC 3339 requires.
    super(TimeZone.getTimeZone("UTC"), Locale.ROOT, null, true);
  }
}
