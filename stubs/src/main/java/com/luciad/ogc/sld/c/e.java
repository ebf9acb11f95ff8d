// Stand-in for the framework's SLD library for the XML decoder (a plain marker).
package com.luciad.ogc.sld.c;

public class e {
}
