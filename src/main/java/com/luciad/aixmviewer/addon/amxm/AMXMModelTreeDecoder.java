/*
 * Decodes an AMXM source with TLcdAMXM20ModelDecoder and, when the result is a G, regroups its
 * elements into one child model per data type under a new al tree node. The display name, the
 * source check and the input stream factory all delegate to the wrapped XML decoder, so a factory
 * set here is the one the decode uses. splitByDataType builds the children in DataTypeOrdering
 * order; each child starts from createSubModel, is emptied and then receives a descriptor for its
 * single type. Results that are not a G pass through unchanged.
 */
package com.luciad.aixmviewer.addon.amxm;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.amxm20.a.G;
import com.luciad.format.amxm20.a.es;
import com.luciad.format.amxm20.xml.TLcdAMXM20ModelDecoder;
import com.luciad.format.xml.bind.schema.ALcdXMLModelDecoder;
import com.luciad.internal.c.i;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.al;
import com.luciad.model.e;
import com.luciad.model.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Decodes to a model tree.
 *
 */
class AMXMModelTreeDecoder implements com.luciad.io.b, ILcdModelDecoder {
  private ALcdXMLModelDecoder xmlDecoder = new TLcdAMXM20ModelDecoder();

  public AMXMModelTreeDecoder() {
  }

  public String getDisplayName() {
    return xmlDecoder.getDisplayName();
  }

  public boolean canDecodeSource(String aSource) {
    return xmlDecoder.canDecodeSource(aSource);
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return xmlDecoder.getInputStreamFactory();
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    xmlDecoder.setInputStreamFactory(aInputStreamFactory);
  }

  @Override
  public m decode(String aSource) throws IOException {
    m inputModel = xmlDecoder.decode(aSource);

    // Anything other than a G is returned as decoded, without a tree.
    if (!(inputModel instanceof G)) {
      return inputModel;
    }
    G inputAMXMModel = (G) inputModel;

    List<G> leafModels = splitByDataType(inputAMXMModel);

    al result = new al();
    TLcdDataModel dataModel = ((e) inputAMXMModel.getModelDescriptor()).getDataModel();
    // The root descriptor reuses the source and display names and the data model, but lists no
    // element types, because all elements live in the child models.
    es resultDescriptor = new es(
        inputAMXMModel.getModelDescriptor().getSourceName(),
        inputAMXMModel.getModelDescriptor().getDisplayName(),
        dataModel,
        Collections.<TLcdDataType>emptySet()
    );
    result.setModelDescriptor(resultDescriptor);
    result.setModelReference(inputAMXMModel.getModelReference());

    for (m leafModel : leafModels) {
      result.aq(leafModel);
    }

    return result;
  }


  private static List<G> splitByDataType(G aSourceModel) {
    // Keying the TreeMap by type yields one sub model per distinct type and returns them in
    // DataTypeOrdering rank order rather than in the order the types first appear.
    TreeMap<TLcdDataType, G> map = new TreeMap<TLcdDataType, G>(new DataTypeOrdering());

    es sourceModelDescriptor = (es) aSourceModel.getModelDescriptor();
    Enumeration<ILcdDataObject> elements = aSourceModel.elements();
    while (elements.hasMoreElements()) {
      ILcdDataObject element = elements.nextElement();
      G subModel = map.get(element.getDataType());
      if (subModel == null) {
        String displayName = element.getDataType().getName();
        es descriptor = createDescriptor(sourceModelDescriptor, new HashSet<TLcdDataType>(Arrays.asList(element.getDataType())));
        // For example, a type named "AirportHeliportType" in source "a.xml" gives the source name
        // "a.xml-AirportHeliportType" and, by cutting the last four characters, the display name
        // "AirportHeliport".
        descriptor.setSourceName(sourceModelDescriptor.getSourceName() + "-" + displayName);
        descriptor.setDisplayName(displayName.substring(0, displayName.length() - "Type".length()));
        subModel = createSubModel(aSourceModel);
        // start the sub model without elements
        subModel.removeAllElements(2);
        // Replaces the descriptor covering all types that createSubModel set with the single-type
        // descriptor built above.
        subModel.a(descriptor);
        map.put(element.getDataType(), subModel);
      }
      // Within each sub model, elements keep the order of the source enumeration.
      subModel.addElement(element, 2);
    }

    ArrayList<G> res = new ArrayList<G>();
    res.addAll(map.values());
    return res;
  }

  private static G createSubModel(G aSourceModel) {
    // The child starts from what i.G returns for the source model, then gets a descriptor that
    // lists all of the source's element types and shares its model reference.
    G subModel = (G) i.G(aSourceModel);
    es modelDescriptor = (es) aSourceModel.getModelDescriptor();

    subModel.a(
        createDescriptor(modelDescriptor, modelDescriptor.getModelElementTypes())
    );
    subModel.setModelReference(aSourceModel.getModelReference());
    return subModel;
  }

  /**
   * The new descriptor takes its source name, display name and data model from the source
   * descriptor, with the given set as its element types.
   */
  private static es createDescriptor(es aSourceModelDescriptor, Set<TLcdDataType> aTypes) {
    es subModelDescriptor = new es(
        aSourceModelDescriptor.getSourceName(),
        aSourceModelDescriptor.getDisplayName(),
        aSourceModelDescriptor.getDataModel(),
        aTypes
    );
    com.luciad.internal.c.a.a(aSourceModelDescriptor, subModelDescriptor);

    return subModelDescriptor;
  }
}
