// Stand-in for the framework's SLD library for the XML encoder (a plain marker).
package com.luciad.ogc.sld.c;

public class k {
}
