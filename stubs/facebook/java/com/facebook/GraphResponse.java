// Stand-in for the Facebook SDK (a sign-in service that is not available here), written for this
// app from its own calls. Not Facebook's code.
package com.facebook;

/**
 * Response of a stand-in Graph request; the app reads only the JSON object passed beside it.
 */
public class GraphResponse {
}
