/*
 * Writes a G object to a location as XML, choosing the root element name from the object's class.
 * A per-instance ar writer built from five library objects does the encoding. The output stream
 * factory set on this class is handed straight to that writer.
 */
package com.luciad.aixmviewer.symbolizer;

import com.luciad.format.gml31.xml.i;
import com.luciad.format.xml.bind.schema.N;
import com.luciad.format.xml.bind.schema.ar;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.io.ILcdOutputStreamFactoryCapable;
import com.luciad.ogc.b.c.h;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.aC;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.ay;
import com.luciad.ogc.sld.c.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * A simple {@link ILcdOutputStreamFactoryCapable} that can write a symbolizer.
 */
@SuppressWarnings("rawtypes")
public class SymbolizerWriter implements ILcdOutputStreamFactoryCapable {

  /**
   * Qualified names of the three root elements qNameFor can choose from, all in the same SLD
   * namespace.
   */
  private static final QName POLYGON_SYMBOLIZER = new QName("http://www.opengis.net/sld", "PolygonSymbolizer");
  private static final QName POINT_SYMBOLIZER = new QName("http://www.opengis.net/sld", "PointSymbolizer");
  private static final QName LINE_SYMBOLIZER = new QName("http://www.opengis.net/sld", "LineSymbolizer");

  /**
   * Built during field initialisation, so the constructor can install its default output stream
   * factory on it at once.
   */
  private ar writer = createWriter();

  /**
   * Static, so each call builds a new writer from the same list of builders.
   */
  static ar createWriter() {
    final List xmlBuilders = new ArrayList();
    xmlBuilders.add(new N());
    xmlBuilders.add(new h());
    xmlBuilders.add(new com.luciad.format.xml.bind.a.b.b());
    xmlBuilders.add(new k());
    xmlBuilders.add(new i());
    return new ar(xmlBuilders);
  }

  public SymbolizerWriter() {
    // setOutputStreamFactory can replace this default afterwards.
    writer.setOutputStreamFactory(new com.luciad.io.i());
  }

  public void setOutputStreamFactory(ILcdOutputStreamFactory aNewFactory) {
    writer.setOutputStreamFactory(aNewFactory);
  }

  public ILcdOutputStreamFactory getOutputStreamFactory() {
    return writer.getOutputStreamFactory();
  }

  public void writeSymbolizer(G aSymbolizer, String aLocation) throws IOException {
    try {
      // store the symbolizer into the file
      writer.a(aSymbolizer, qNameFor(aSymbolizer), aLocation, writer.aPg());
    } catch (XMLStreamException e) {
      // convert to an IOException
      IOException ioe = new IOException(e.getMessage());
      // Keeps the XMLStreamException reachable through getCause.
      ioe.initCause(e);
      throw ioe;
    }
  }

  private QName qNameFor(G aSymbolizer) {
    // Checks run in the order aC, am, ay. An object that matches none, including null, raises
    // IllegalArgumentException before anything is written, because qNameFor runs before writer.a.
    if (aSymbolizer instanceof aC) {
      return POLYGON_SYMBOLIZER;
    }
    if (aSymbolizer instanceof am) {
      return LINE_SYMBOLIZER;
    }
    if (aSymbolizer instanceof ay) {
      return POINT_SYMBOLIZER;
    }
    throw new IllegalArgumentException("Symbolizer type not supported: " + aSymbolizer);
  }
}
