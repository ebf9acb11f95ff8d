// Stand-in for the framework's OGC Filter library for the XML decoder (a plain marker).
package com.luciad.ogc.b.c;

public class c {
}
