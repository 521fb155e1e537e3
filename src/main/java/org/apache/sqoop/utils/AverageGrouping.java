/*
 * Splits a list of FileBeans into balanced sublists, either into a target number of lists (NUM) or
 * lists of a target total size (SIZE). averageGroup resets the running total, separates empty
 * files from sized ones, derives the target count, size and length, and creates the groups. It
 * then hands sized files one by one to the currently smallest group, tops up short groups with
 * empty files, and checks that file count and total size are unchanged. The parameters are static
 * fields shared by these steps, so averageGroup is synchronized and the helpers depend on its call
 * order.
 */
package org.apache.sqoop.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.sqoop.CommonError;
import org.apache.sqoop.common.SqoopException;
import org.apache.sqoop.etl.io.FileBean;
import org.apache.sqoop.job.etl.ExtractorType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AverageGrouping {
  private final static Logger logger = LoggerFactory.getLogger(AverageGrouping.class);

  private static long averageSize = 0L; //the average size of each splited list
  private static long totalSize = 0L; //total size
  /**
   * Target files per group, used only when handing out empty files.
   */
  private static int averageLength = 0;
  private static int averageNum = 0;  //the number of splited lists

  /**
   * Uses FileBean's natural ordering; antitoneMetric takes files from the tail of this order.
   */
  final private static Comparator<FileBean> fileComparator = new Comparator<FileBean>() {
    @Override
    public int compare(FileBean o1,FileBean o2) {
      return o1.compareTo(o2);
    }
  };

  /**
   * Smallest total size first, ties broken by item count and then by list hash code.
   */
  final private static Comparator<Group> sizeComparator = new Comparator<Group>() {
    @Override
    public int compare(Group o1, Group o2) {
      return o1.compareBySize(o2);
    }
  };

  final private static Comparator<Group> numComparator = new Comparator<Group>() {
    @Override
    public int compare(Group o1, Group o2) {
      return o1.compareByNum(o2);
    }
  };

  /**
   * Skips groups that received no files, so fewer lists than groups may be returned.
   */
  private static List<List<FileBean>> generateList(List<Group> groupList) {
    List<List<FileBean>> listList = new ArrayList<>(groupList.size());
    for (Group group : groupList) {
      logger.debug("group size: {}, num: {}", group.totalSize, group.itemList.size());
      if(group.itemList.size() != 0) {
        listList.add(group.itemList);
      }
    }
    return listList;
  }
  
  /**
   * One empty group per target list, but no more than there are input files: 3 files with a target
   * of 5 give 3 groups.
   */
  private static List<Group> generateGroupList(List<FileBean> itemList, int groupNum) {
    
    int actualNum = Math.min(groupNum, itemList.size());
    List<Group> groupList = new LinkedList<Group>();
    for (int index = 0; index < actualNum; index++) {
      groupList.add(new Group());
    }
    return groupList;
  }
  
  /**
   * Each round re-sorts the open groups and gives the last remaining file to the smallest one; a
   * group whose size exceeds averageSize is dropped from calcList and gets no more sized files.
   * With averageSize 10 and two groups, files taken as 8, 5, 4, 3 go A=8, B=5, B=9, then A=11,
   * which closes A. calcList is a copy, so groupList keeps every group.
   */
  private static void antitoneMetric(List<Group> groupList, LinkedList<FileBean> itemList){
    
    Collections.sort(itemList, fileComparator);
    
    LinkedList<Group> calcList = new LinkedList<Group>(groupList);
    while(itemList.size() > 0) {
      Collections.sort(calcList, sizeComparator);
      Group group = calcList.getFirst();
      group.addItem(itemList.pollLast());
      if(group.totalSize > averageSize){
        logger.debug("remove group: {} {}", group.totalSize, group.itemList.size());
        calcList.remove(group);
      }
    }
    Collections.sort(calcList, numComparator);
  }

  /**
   * Visits groups in groupList order and fills each one holding fewer than averageLength files
   * from the front of the empty-file list, stopping once that list is exhausted. With
   * averageLength 3, a group of 1 file and 5 empty files takes 2.
   */
  private static void appendEmptyFile(List<Group> groupList, List<FileBean> itemList){

    for (Group group : groupList) {
      if (itemList.size() == 0){
        break;
      }
      int subNum = 0;
      if (group.itemList.size() < averageLength){
        subNum = Math.min(itemList.size(), (averageLength - group.itemList.size()));
        List<FileBean> addList = itemList.subList(0, subNum);
        group.addItems(addList);
        itemList.removeAll(addList);
      }
    }
  }

  /**
   * Check whether the splited file list is equal to the input file list.
   * @param itemList
   * @param groupList
   */
  private static void averageCheck(List<FileBean> itemList, List<Group> groupList){

    int inputFileBeanNum = itemList.size();
    int splitedFileBeanNum = 0;
    long splitedTotalSize = 0L;

    for (Group group : groupList) {
      splitedFileBeanNum += group.itemList.size();
      splitedTotalSize += group.totalSize;
    }

    // totalSize was summed by distributeItemList in this same call, so these checks catch files
    // lost or duplicated during grouping.
    if(inputFileBeanNum != splitedFileBeanNum){
      throw new SqoopException(CommonError.SPLIT_FILE_FAILURE,
        String.format("The splited fileBeans' number %d is not equal to the input fileBeans' number %d.",
                      splitedFileBeanNum, inputFileBeanNum)
      );
    }

    if(totalSize != splitedTotalSize){
      throw new SqoopException(CommonError.SPLIT_FILE_FAILURE,
        String.format("The splited fileBeans' total size %d is not equal to the input fileBeans' total size %d.",
                       splitedTotalSize, totalSize)
      );
    }

    logger.info("Input fileBeans' number: {}; Splited fileBeans number: {}", inputFileBeanNum, splitedFileBeanNum);
  }

  /**
   * Adds each file's size into the static totalSize and routes zero-size files aside, so only
   * sized files are balanced by size.
   */
  private static void distributeItemList(List<FileBean> inputList, List<FileBean> fileList, List<FileBean> emptyList){
    for (FileBean item : inputList) {
      totalSize += item.getFileSize();
      if (0 == item.getFileSize()) {
        emptyList.add(item);
      }else{
        fileList.add(item);
      }
    }
    logger.debug("tmpNum:{}, emptyItemNum:{}", fileList.size(), emptyList.size());
  }

  synchronized public static List<List<FileBean>> averageGroup(List<FileBean> inputList, ExtractorType extractorType) {

    // Must be zeroed because totalSize is static and would otherwise carry the previous call's
    // sum.
    totalSize = 0L;
    LinkedList<FileBean> fileList = new LinkedList<>();
    List<FileBean> emptyList = new ArrayList<>();
    distributeItemList(inputList, fileList, emptyList);

    calSplitParam(inputList, extractorType);

    // The group cap counts empty files too, since inputList is passed rather than fileList.
    List<Group> groupList = generateGroupList(inputList, averageNum);
    antitoneMetric(groupList, fileList);

    appendEmptyFile(groupList, emptyList);

    averageCheck(inputList, groupList);

    List<List<FileBean>> fileBeanRet = generateList(groupList);
    return fileBeanRet;
  }

  /**
   * calculate the average size of each splited file list, the number
   * of splited file lists and the avaerage length of each splited file list.
   * @param inputList the origin input file list
   * @param extractorType the split type: NUM or SIZE
   */
  private static void calSplitParam(List<FileBean> inputList, ExtractorType extractorType){

    // NUM with value 4, total 100 and 10 files gives 4 lists, averageSize ceil(100/4)=25 and
    // averageLength ceil(10/4)=3. SIZE with value 30 and the same input gives averageNum
    // ceil(100/30)=4 and averageLength 3; a total of 0 still yields one list through the max with
    // 1.
    switch (extractorType){
      case NUM:
        averageNum  = (int)extractorType.getExtractorValue();
        averageSize = (long)(Math.ceil((double)totalSize / extractorType.getExtractorValue()));
        averageLength = (int)Math.ceil((double)inputList.size() / averageNum);
        break;
      case SIZE:
        averageSize = extractorType.getExtractorValue();
        averageNum  = (int)Math.max(1, Math.ceil((double)totalSize / averageSize));
        averageLength = (int)Math.ceil((double)inputList.size() / averageNum);
        break;
      default:
        throw new SqoopException(CommonError.INPUT_PARAMETER_INVALID,
                                 "The extractorType is illegal.");
    }
    
    logger.debug("totalSize: {}, itemNum:{}, averageSize:{}, averageNum:{}", 
            totalSize, inputList.size(), averageSize, averageNum);
  }

  /**
   * addItem and addItems keep totalSize equal to the summed sizes of itemList.
   */
  private static class Group {
    private List<FileBean> itemList;
    private long totalSize = 0L;
    
    private Group() {
      super();
      itemList = new ArrayList<FileBean>();
    }

    private Group(FileBean item) {
      super();
      itemList = new ArrayList<FileBean>();
      itemList.add(item);
      totalSize = item.getFileSize();
    }

    private Group(List<FileBean> itemList) {
      super();
      this.itemList = new ArrayList<FileBean>(itemList);
      totalSize = 0;
      for (FileBean item : this.itemList) {
        totalSize += item.getFileSize();
      }

    }
    
    private void addItem(FileBean item) {
      itemList.add(item);
      totalSize += item.getFileSize();
    }
    private void addItems(List<FileBean> items) {
      itemList.addAll(items);
      for(FileBean item : items){
        totalSize += item.getFileSize();
      }
    }
    
    public int compareBySize(Group cmpGroup){
      
      int result = 0;
      result = compare(totalSize, cmpGroup.totalSize);
      if (result != 0) {
        return result;
      }
      
      result = compareByNum(cmpGroup);
      return result;
    }
    
    public int compareByNum(Group cmpGroup){
      
      int result = 0;
      result = compare(itemList.size(), cmpGroup.itemList.size());
      if (result != 0) {
        return result;
      }
      
      // Last tie-break uses the list hash code, which depends on contents, so groups with equal
      // hashes compare as equal.
      result =  compare(itemList.hashCode(), cmpGroup.itemList.hashCode());
      return result;
    }
    
    /**
     * Returns 1, -1 or 0 without subtracting, so large sizes cannot overflow the result.
     */
    private static int compare(long first, long second){
      return first > second ? 1 : (first < second ? -1 : 0);
    }
    
  }
}
