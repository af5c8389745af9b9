package com.valnorex.sky.job.manager.api.model;

/**
 * The application context of a RedirectView. The service sends no members that the client reads.
 */
public class ApplicationContext {
}
