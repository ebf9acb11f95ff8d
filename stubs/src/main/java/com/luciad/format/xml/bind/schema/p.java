// Stand-in for the framework's XML Schema built-ins library for the XML decoder (a plain marker).
package com.luciad.format.xml.bind.schema;

public class p {
}
