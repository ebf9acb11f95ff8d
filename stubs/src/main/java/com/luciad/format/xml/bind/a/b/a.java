// Stand-in for the framework's XLink library for the XML decoder (a plain marker).
package com.luciad.format.xml.bind.a.b;

public class a {
}
