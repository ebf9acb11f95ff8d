// Stand-in for the framework's shapefile decoder: a plain reader of .shp geometry (points,
// polylines, polygons) with the attributes of the .dbf beside it.
package com.luciad.format.shp;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.model.m;
import com.luciad.shape.shape2D.LonLatPoint;
import com.luciad.shape.shape2D.LonLatPolygon;
import com.luciad.shape.shape2D.LonLatPolyline;
import com.luciad.shape.shape2D.LonLatShape;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Decodes {@code X.shp} with {@code X.dbf} into a model of {@link SHPFeature}s in lon/lat, one
 * per record, whose data type has a property per .dbf field. Z and M values are left out; multi
 * point records are not supported. The .shx index is not needed.
 */
public class TLcdSHPModelDecoder implements ILcdModelDecoder {

  private static final int FILE_CODE = 9994;
  private static final int HEADER_LENGTH = 100;
  private static final int NULL_SHAPE = 0;
  private static final int POINT = 1;
  private static final int POLYLINE = 3;
  private static final int POLYGON = 5;

  private Charset fCharset = StandardCharsets.ISO_8859_1;

  /**
   * Sets the character set of the .dbf text; ISO-8859-1 if not set.
   */
  public void nS(String aCharsetName) {
    fCharset = Charset.forName(aCharsetName);
  }

  public String getDisplayName() {
    return "ESRI Shape";
  }

  public boolean canDecodeSource(String aSourceName) {
    return aSourceName != null && aSourceName.toLowerCase(Locale.ROOT).endsWith(".shp");
  }

  public m decode(String aSourceName) throws IOException {
    if (!canDecodeSource(aSourceName)) {
      throw new IOException("Not a .shp file: " + aSourceName);
    }
    String base = aSourceName.substring(0, aSourceName.length() - 4);
    String name = base.substring(base.lastIndexOf('/') + 1);
    List<List<LonLatShape>> shapes = readShapes(read(aSourceName), aSourceName);
    DBFReader attributes = new DBFReader(read(base + ".dbf"), fCharset, base + ".dbf");
    if (attributes.getRecordCount() != shapes.size()) {
      throw new IOException(aSourceName + " has " + shapes.size() + " records, its .dbf " + attributes.getRecordCount());
    }

    TLcdDataType type = new TLcdDataModel(name).createType(name + "Type", null);
    List<TLcdDataProperty> properties = new ArrayList<>();
    for (DBFReader.Field field : attributes.getFields()) {
      properties.add(type.addProperty(field.fName, field.getDataType(), false));
    }
    // The model always gets WGS84 here, and any .prj file beside the .shp is not read; the
    // framework's shapefile decoder instead takes the model reference from its model reference
    // decoder, for example from a .prj file.
    VectorModel model = new VectorModel(new ModelDescriptor(aSourceName, "SHP", name), com.luciad.reference.a.WGS84);
    for (int record = 0; record < shapes.size(); record++) {
      SHPFeature feature = new SHPFeature(type, shapes.get(record));
      for (int field = 0; field < properties.size(); field++) {
        feature.setValue(properties.get(field), attributes.getValue(record, field));
      }
      model.addElement(feature, 2);
    }
    return model;
  }

  private static ByteBuffer read(String aSourceName) throws IOException {
    try (InputStream input = new TLcdInputStreamFactory().createInputStream(aSourceName)) {
      return ByteBuffer.wrap(input.readAllBytes());
    }
  }

  /**
   * The shapes of each record, in file order.
   */
  private static List<List<LonLatShape>> readShapes(ByteBuffer aBuffer, String aSourceName) throws IOException {
    if (aBuffer.limit() < HEADER_LENGTH || aBuffer.order(ByteOrder.BIG_ENDIAN).getInt(0) != FILE_CODE) {
      throw new IOException(aSourceName + " is not a shapefile");
    }
    List<List<LonLatShape>> records = new ArrayList<>();
    int position = HEADER_LENGTH;
    try {
      while (position + 8 <= aBuffer.limit()) {
        int contentLength = aBuffer.order(ByteOrder.BIG_ENDIAN).getInt(position + 4) * 2;
        ByteBuffer content = aBuffer.slice(position + 8, contentLength).order(ByteOrder.LITTLE_ENDIAN);
        records.add(readRecord(content, aSourceName));
        position += 8 + contentLength;
      }
    } catch (BufferUnderflowException | IndexOutOfBoundsException e) {
      throw new IOException(aSourceName + " is cut short", e);
    }
    return records;
  }

  private static List<LonLatShape> readRecord(ByteBuffer aContent, String aSourceName) throws IOException {
    int shapeType = aContent.getInt();
    // Z (1x) and M (2x) variants start like the plain type; their extra values come after.
    switch (shapeType == NULL_SHAPE ? NULL_SHAPE : shapeType % 10) {
      case NULL_SHAPE:
        return List.of();
      case POINT:
        return List.of(new LonLatPoint(aContent.getDouble(), aContent.getDouble()));
      case POLYLINE:
      case POLYGON:
        aContent.position(aContent.position() + 4 * 8);
        int[] starts = new int[aContent.getInt() + 1];
        int pointCount = aContent.getInt();
        for (int part = 0; part < starts.length - 1; part++) {
          starts[part] = aContent.getInt();
        }
        starts[starts.length - 1] = pointCount;
        List<LonLatPoint> points = new ArrayList<>();
        for (int point = 0; point < pointCount; point++) {
          points.add(new LonLatPoint(aContent.getDouble(), aContent.getDouble()));
        }
        List<LonLatShape> parts = new ArrayList<>();
        for (int part = 0; part < starts.length - 1; part++) {
          List<LonLatPoint> partPoints = points.subList(starts[part], starts[part + 1]);
          parts.add(shapeType % 10 == POLYGON ? new LonLatPolygon(partPoints) : new LonLatPolyline(partPoints));
        }
        return parts;
      default:
        throw new IOException(aSourceName + ": shape type " + shapeType + " is not supported");
    }
  }

  /**
   * Reads a dBASE III table: its field descriptors and its records' values.
   */
  private static class DBFReader {

    private final List<Field> fFields = new ArrayList<>();
    private final List<Object[]> fRecords = new ArrayList<>();

    DBFReader(ByteBuffer aBuffer, Charset aCharset, String aSourceName) throws IOException {
      aBuffer.order(ByteOrder.LITTLE_ENDIAN);
      try {
        int recordCount = aBuffer.getInt(4);
        int headerLength = Short.toUnsignedInt(aBuffer.getShort(8));
        int recordLength = Short.toUnsignedInt(aBuffer.getShort(10));
        for (int offset = 32; aBuffer.get(offset) != 0x0D; offset += 32) {
          byte[] name = new byte[11];
          aBuffer.get(offset, name);
          fFields.add(new Field(new String(name, StandardCharsets.US_ASCII).split("\0")[0].trim(),
                                (char) aBuffer.get(offset + 11),
                                Byte.toUnsignedInt(aBuffer.get(offset + 16)),
                                Byte.toUnsignedInt(aBuffer.get(offset + 17))));
        }
        for (int record = 0; record < recordCount; record++) {
          // The first byte of a record is its deletion flag.
          int offset = headerLength + record * recordLength + 1;
          Object[] values = new Object[fFields.size()];
          for (int field = 0; field < fFields.size(); field++) {
            byte[] text = new byte[fFields.get(field).fLength];
            aBuffer.get(offset, text);
            values[field] = fFields.get(field).parse(new String(text, aCharset).trim());
            offset += text.length;
          }
          fRecords.add(values);
        }
      } catch (IndexOutOfBoundsException | NumberFormatException e) {
        throw new IOException(aSourceName + " is not a valid .dbf file", e);
      }
    }

    int getRecordCount() {
      return fRecords.size();
    }

    List<Field> getFields() {
      return fFields;
    }

    Object getValue(int aRecord, int aField) {
      return fRecords.get(aRecord)[aField];
    }

    private static class Field {
      final String fName;
      final char fType;
      final int fLength;
      final int fDecimals;

      Field(String aName, char aType, int aLength, int aDecimals) {
        fName = aName;
        fType = aType;
        fLength = aLength;
        fDecimals = aDecimals;
      }

      TLcdDataType getDataType() {
        if (fType == 'L') {
          return TLcdCoreDataTypes.BOOLEAN_TYPE;
        }
        if (fType == 'N' || fType == 'F') {
          return fDecimals == 0 ? TLcdCoreDataTypes.INTEGER_TYPE : TLcdCoreDataTypes.OBJECT_TYPE;
        }
        return TLcdCoreDataTypes.STRING_TYPE;
      }

      /**
       * Text as a string; numbers as Long (no decimals) or Double; logicals as Boolean; a blank
       * number or an unknown logical as null.
       */
      Object parse(String aText) {
        if (fType == 'L') {
          return aText.isEmpty() || "?".equals(aText) ? null : "TtYy".indexOf(aText.charAt(0)) >= 0;
        }
        if (fType == 'N' || fType == 'F') {
          if (aText.isEmpty()) {
            return null;
          }
          return fDecimals == 0 ? (Object) Long.valueOf(aText) : (Object) Double.valueOf(aText);
        }
        return aText;
      }
    }
  }
}
