// Stand-in for the framework's GML 3.1 library for the XML decoder (a plain marker).
package com.luciad.format.gml31.xml;

public class h {
}
